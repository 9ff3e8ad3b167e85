// Stand-in for media3 BinarySearchSeeker.TimestampSearchResult (-1 overestimated, 0 found, -2 underestimated; d none).
package n3;

public final class i_2 {
    public static final i_2 d = new i_2(-3, -9223372036854775807L, -1L);
    public final int a;
    public final long b;
    public final long c;

    public i_2(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.a = type;
        this.b = timestampToUpdate;
        this.c = bytePositionToUpdate;
    }
}
