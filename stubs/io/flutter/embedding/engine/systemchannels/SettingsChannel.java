// Stand-in for the Flutter embedding's SettingsChannel, as far as its ConfigurationQueue of sent configurations.
package io.flutter.embedding.engine.systemchannels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SettingsChannel {
    public static class ConfigurationQueue {
        public final ConcurrentLinkedQueue<SentConfiguration> sentQueue = new ConcurrentLinkedQueue<>();

        public static class SentConfiguration {
            public final int generationNumber;

            public SentConfiguration(int generationNumber) {
                this.generationNumber = generationNumber;
            }
        }
    }
}
