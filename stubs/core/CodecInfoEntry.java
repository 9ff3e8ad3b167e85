// Stands in for CameraX SessionConfig.OutputConfig: an output whose surface names the class of the use case that owns it.
package core;

public class CodecInfoEntry {
    public final Descriptor descriptor;

    public CodecInfoEntry(Class ownerClass) {
        this.descriptor = new Descriptor(ownerClass);
    }

    public static class Descriptor {
        public final Class ownerClass;

        public Descriptor(Class ownerClass) {
            this.ownerClass = ownerClass;
        }
    }
}
