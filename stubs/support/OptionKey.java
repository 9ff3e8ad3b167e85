// Stand-in for a CameraX config option key.
package support;

public class OptionKey {
}
