// Stand-in for CameraX's DynamicRange (a map key only).
package core;

public class DynamicRange {
}
