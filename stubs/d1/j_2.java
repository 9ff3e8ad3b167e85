// Stand-in for camera-pipe camera session setup (q threads, r config, s state, t_3 camera info, u status).
package d1;

public class j_2 {
    public Object q;
    public Object r;
    public Object s;
    public Object t_3;
    public Object u;
}
