// Stand-in for camera-pipe CameraGraphModule arguments (r: the graph config, s: the graph).
package t6;

public class m_2 {
    public final Object r;
    public final Object s;

    public m_2(Object config, Object graph) {
        this.r = config;
        this.s = graph;
    }
}
