// Stand-in for CameraX's UseCase.
package camera;

public class UseCase {}
