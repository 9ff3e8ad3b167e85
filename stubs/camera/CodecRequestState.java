// Stand-in for CameraX's Preview.
package camera;

import core.RequestConfig;

public class CodecRequestState extends UseCase {
    public void updateConfig(RequestConfig config, Object streamSpec) {
    }
}
