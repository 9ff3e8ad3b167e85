// Stand-in for CameraX's encoder BufferProvider (compared by identity).
package h1;

public class t_2 {}
