// Stand-in for the Flutter embedding's LocalizationChannel, as far as its LocalizationMessageHandler.
package io.flutter.embedding.engine.systemchannels;

public class LocalizationChannel {
    // A string resource by key and optional locale.
    public interface LocalizationMessageHandler {
        String getStringResource(String key, String locale);
    }
}
