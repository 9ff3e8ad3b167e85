// Stand-in for a render stage (its output).
package render;

public class RenderStage {
    public Output output = new Output();

    public static class Output {
        public int flushes;

        public void flush() {
            flushes++;
        }
    }
}
