// Stand-in for the record plugin's RecordState enum (value sent to Dart).
package recording;

public enum RecorderState {
    PAUSE(0), RECORD(1), STOP(2);

    public final int value;

    RecorderState(int value) {
        this.value = value;
    }
}
