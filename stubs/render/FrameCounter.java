// Stand-in for a frame counter of a render stage.
package render;

public class FrameCounter {
    public int pendingFrames;
}
