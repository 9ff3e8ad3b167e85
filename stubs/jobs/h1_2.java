// Stand-in for camera-pipe camera interop config
package jobs;

public class h1_2 {
}
