// Stands in for a CameraX preview-like use-case config.
package core;

public class RequestConfig {
}
