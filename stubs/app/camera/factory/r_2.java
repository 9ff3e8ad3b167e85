// Stand-in for media3's RtspHeaders.
package app.camera.factory;

public class r_2 {}
