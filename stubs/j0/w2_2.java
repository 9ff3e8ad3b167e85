// Stand-in for CameraX UseCaseConfig (the merged config of a use case).
package j0;

public final class w2_2 {
    public final Object useCase;
    public final c0_2 cameraInfo;
    public final Object extendedConfig;
    public final Object defaultConfig;

    public w2_2(Object useCase, c0_2 cameraInfo, Object extendedConfig, Object defaultConfig) {
        this.useCase = useCase;
        this.cameraInfo = cameraInfo;
        this.extendedConfig = extendedConfig;
        this.defaultConfig = defaultConfig;
    }
}
