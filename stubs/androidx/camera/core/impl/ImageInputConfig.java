// Stand-in for CameraX's ImageInputConfig, as far as its input dynamic range option.
package androidx.camera.core.impl;

public interface ImageInputConfig {
    j0.g_2 OPTION_INPUT_DYNAMIC_RANGE = new j0.g_2("inputDynamicRange");
}
