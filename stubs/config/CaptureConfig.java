// Stands in for the unidentified config StreamStateTimeout's one-argument constructor receives (not kept).
package config;

public class CaptureConfig {
}
