/*
 * Checked exception for an audio format a processor cannot handle; the message is the given text
 * followed by the format's string form.
 */
package audio.processor;

public final class UnhandledAudioFormatException extends Exception {
    public UnhandledAudioFormatException(String message, AudioFormat audioFormat) {
        super(message + " " + audioFormat);
    }

    public UnhandledAudioFormatException(AudioFormat audioFormat) {
        this("Unhandled input format:", audioFormat);
    }
}
