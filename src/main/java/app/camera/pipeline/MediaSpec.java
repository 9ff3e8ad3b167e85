/*
 * MediaSpec is an immutable value holding video settings, audio settings and an output format
 * code. Both settings must be non-null at construction, and equality, hashing and the string form
 * all use all three fields.
 */
package app.camera.pipeline;


import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSpec {
    public final VideoSettings videoSpec;
    public final AudioSettings audioSpec;
    public final int outputFormat;

    public MediaSpec(VideoSettings videoSpec, AudioSettings audioSpec, int outputFormat) {
        Objects.requireNonNull(videoSpec);
        Objects.requireNonNull(audioSpec);
        this.videoSpec = videoSpec;
        this.audioSpec = audioSpec;
        this.outputFormat = outputFormat;
    }

    /**
     * Two specs are equal only when both settings compare equal and the output formats match.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean equal = false;
        if (!(o instanceof MediaSpec)) {
            return false;
        }
        MediaSpec mediaSpec = (MediaSpec) o;
        if (Intrinsics.areEqual(this.videoSpec, mediaSpec.videoSpec) && Intrinsics.areEqual(this.audioSpec, mediaSpec.audioSpec) && this.outputFormat == mediaSpec.outputFormat) {
            equal = true;
        }
        return equal;
    }

    /**
     * Hashes the same three fields that equals compares, so equal specs hash alike.
     */
    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.videoSpec, this.audioSpec, Integer.valueOf(this.outputFormat)};
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        return "MediaSpec{videoSpec=" + this.videoSpec + ", audioSpec=" + this.audioSpec + ", outputFormat=" + this.outputFormat + "}";
    }
}
