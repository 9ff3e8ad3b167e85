// Stands in for the CameraX use case whose surfaces SurfaceSorter ranks with the preview ones (only its class literal is used).
package codec;

public class UnsupportedCodecMarker {
}
