// Stand-in for the stream specifications CameraX resolves for a use-case combination.
package adapter;

public final class StreamSpecResult {
}
