// Stand-in for CameraX's use-case type names.
package model;

public enum UseCaseKind {
    PREVIEW,
    VIDEO_CAPTURE,
    IMAGE_ANALYSIS,
    IMAGE_CAPTURE
}
