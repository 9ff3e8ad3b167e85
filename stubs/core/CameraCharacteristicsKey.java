// Stands in for the CameraX ImageCapture use-case config.
package core;

public class CameraCharacteristicsKey {
}
