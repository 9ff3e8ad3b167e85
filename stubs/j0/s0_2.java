// Stand-in for CameraX's Config.OptionPriority that a parameter submission names.
package j0;

public class s0_2 {}
