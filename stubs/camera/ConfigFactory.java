// Stand-in for CameraX's UseCaseConfigFactory.
package camera;

public interface ConfigFactory {
}
