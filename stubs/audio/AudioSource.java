// Stand-in for CameraX AudioSource (active flag, state, start and stop reading).
package audio;

public class AudioSource {
    public boolean active;
    public int state = 1;
    public boolean reading;

    public void startReading() {
        reading = true;
    }

    public void stopReading() {
        reading = false;
    }

    public void setState(int state) {
        this.state = state;
    }
}
