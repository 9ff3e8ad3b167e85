package common.text;

public interface PlaybackController {
    Object get();
}
