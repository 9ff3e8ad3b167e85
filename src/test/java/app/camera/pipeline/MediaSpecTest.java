/*
 * Checks that MediaSpec and QualityRatio behave as value keys. Two instances are equal, with equal
 * hash codes, only when every constructor argument matches, so they can serve as map or set keys.
 */
package app.camera.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MediaSpecTest {

    @Test
    public void specsWithTheSameSettingsAndFormatAreOneKey() {
        VideoSettings video = new VideoSettings();
        AudioSettings audio = new AudioSettings();
        // All three arguments take part in equality; the integer is compared as well as the two
        // settings objects.
        MediaSpec spec = new MediaSpec(video, audio, 1);

        assertEquals(spec, new MediaSpec(video, audio, 1));
        assertEquals(spec.hashCode(), new MediaSpec(video, audio, 1).hashCode());
        assertNotEquals(spec, new MediaSpec(video, audio, 2));
        // A separately constructed VideoSettings makes the spec unequal, so the comparison uses
        // the settings argument and does not skip it.
        assertNotEquals(spec, new MediaSpec(new VideoSettings(), audio, 1));
        assertNotEquals(spec, new MediaSpec(video, new AudioSettings(), 1));
    }

    @Test
    public void qualityRatioIsEqualOnlyForTheSameQualityAndRatio() {
        VideoQuality hd = new VideoQuality();
        // The second argument is the ratio; 1 and 0 must give different keys for the same quality.
        QualityRatio key = new QualityRatio(hd, 1);

        assertEquals(key, new QualityRatio(hd, 1));
        assertEquals(key.hashCode(), new QualityRatio(hd, 1).hashCode());
        assertNotEquals(key, new QualityRatio(hd, 0));
        assertNotEquals(key, new QualityRatio(new VideoQuality(), 1));
    }
}
