// Stand-in for CameraX ProcessingRequest callback holder.
package core;

public class TrackHolder {
    public Object holder;
}
