// Stand-in for media3 SectionReader around a section payload reader.
package u4;

public class b0_2 {
    public final Object reader;

    public b0_2(Object reader) {
        this.reader = reader;
    }
}
