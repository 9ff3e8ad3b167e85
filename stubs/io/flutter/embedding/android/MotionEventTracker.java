// Stand-in for the Flutter embedding's MotionEventTracker, as far as its MotionEventId.
package io.flutter.embedding.android;

public final class MotionEventTracker {
    public static class MotionEventId {
        private final long id;

        private MotionEventId(long id) {
            this.id = id;
        }

        public static MotionEventId from(long id) {
            return new MotionEventId(id);
        }

        public long getId() {
            return id;
        }
    }
}
