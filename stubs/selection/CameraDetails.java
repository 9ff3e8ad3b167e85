// Stand-in for CameraX's CameraInfoInternal.
package selection;

public class CameraDetails {}
