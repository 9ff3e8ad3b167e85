// Stand-in for CameraX's feature group (the features a use-case combination must support).
package feature;

public final class FeatureGroup {
}
