// Stand-in for the camera-pipe event detail a camera event carries.
package x;

public class h0_2 {}
