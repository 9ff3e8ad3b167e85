// Stand-in for media3 TsExtractor.PmtReader (extractor, PID).
package a0;

public class a0_2 {
    public final Object extractor;
    public final int pid;

    public a0_2(Object extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
