// Stand-in for the CameraX feature of the third feature type.
package featuretype;

public abstract class UnsupportedFeature extends feature.Feature {}
