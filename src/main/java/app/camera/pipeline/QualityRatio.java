/*
 * Immutable pair of a video quality and an aspect ratio, with value equality on both fields.
 */
package app.camera.pipeline;

public final class QualityRatio {
    public final VideoQuality quality;
    public final int aspectRatio;

    public QualityRatio(VideoQuality quality, int aspectRatio) {
        // A null quality goes to q2.d.h, and throw null raises a NullPointerException if that call
        // returns.
        if (quality == null) {
            q2.d.h("Null quality");
            throw null;
        }
        this.quality = quality;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof QualityRatio) {
            QualityRatio other = (QualityRatio) o;
            if (quality.equals(other.quality) && aspectRatio == other.aspectRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields that equals compares feed the hash; 0xf4243 is 1000003, and multiplication
        // binds tighter than XOR.
        return (quality.hashCode() ^ 0xf4243) * 1000003 ^ aspectRatio;
    }

    @Override
    public final String toString() {
        return n7.x_2.m(new StringBuilder("QualityRatio{quality=").append(quality).append(", aspectRatio="), aspectRatio, "}");
    }
}
