// Stand-in for media3 DefaultTrackSelector track info of one track in a group.
package i3;

public final class h_2 {
    public final int a;
    public final i2.u0_2 b;
    public final int c;
    public final k_2 d;
    public final int e;

    public h_2(int rendererIndex, i2.u0_2 group, int trackIndex, k_2 parameters, int support) {
        this.a = rendererIndex;
        this.b = group;
        this.c = trackIndex;
        this.d = parameters;
        this.e = support;
    }
}
