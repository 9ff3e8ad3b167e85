// Stand-in for camera-pipe camera info of a graph
package jobs;

public class i1_2 {
}
