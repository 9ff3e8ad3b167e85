// Stand-in for CameraX's Preview.
package camera;

public class CodecRequestState extends UseCase {}
