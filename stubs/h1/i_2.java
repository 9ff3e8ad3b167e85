// Stand-in for CameraX's pending input-buffer future of an encoder (compared by identity).
package h1;

public class i_2 {}
