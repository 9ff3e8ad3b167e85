// Stands in for CameraX SurfaceSorter (the context of the surface-priority comparator; no member is used).
package platform;

public class CodecCompatChecker {
}
