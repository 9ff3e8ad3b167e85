// Stand-in for a render loop ticked by a posted task.
package render;

public class RenderLoop {
    public int ticks;

    public static void tick(RenderLoop loop) {
        loop.ticks++;
    }
}
