// Stand-in for CameraX's feature types (by ordinal: dynamic range, frame rate, the third type, image format, stabilization).
package featuretype;

public enum FeatureType {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT,
    RECORDING_QUALITY
}
