// Stand-in for an interface the merged adapter implements (no method of it is called).
package j5;

public interface h_2 {}
