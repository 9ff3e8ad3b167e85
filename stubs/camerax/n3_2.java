// Stand-in for camera-pipe-integration a use-case control without dependencies
package camerax;

public class n3_2 {
}
