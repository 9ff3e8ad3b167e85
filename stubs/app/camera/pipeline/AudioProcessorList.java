// Stand-in for CameraX AudioSource start-reading lambda (its source).
package app.camera.pipeline;

public class AudioProcessorList {
    public audio.AudioSource source;
}
