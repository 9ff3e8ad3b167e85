// Stand-in for camera-pipe-integration's request type a parameter submission names.
package t;

public class a_2 {}
