/*
 * Checks MediaHelpers.readImageTrackMetadata, which copies the size and rotation of an extractor's
 * image track into ImageMetadata. The helper registers an audio track ahead of the image track, so
 * the image track has to be found by its MIME type. The raw size is 4000x3000 in every case.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.IOException;
import metadata.ImageMetadata;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    @Test
    public void imageTrackSizeIsSwappedOnlyWhenTheTrackIsRotatedSideways() {
        // No rotation key yields 0, 180 keeps the raw order, and 90 swaps width and height.
        assertEquals("4000x3000@0", readImageTrack(null));
        assertEquals("4000x3000@180", readImageTrack(180));
        assertEquals("3000x4000@90", readImageTrack(90));
    }

    private static String readImageTrack(Integer rotation) {
        MediaFormat image = new MediaFormat();
        image.setString("mime", "image/vnd.android.heic");
        if (rotation != null) {
            image.setInteger("rotation-degrees", rotation);
        }
        MediaFormat audio = new MediaFormat();
        audio.setString("mime", "audio/raw");
        // The rotation is part of the path, so each call registers its tracks under its own data
        // source.
        String path = "/image-" + rotation + ".heic";
        // Audio comes first so the image track is not at index 0.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), audio, new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), image, new byte[0]);
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ImageMetadata metadata = new ImageMetadata();
        metadata.rawWidth = 4000;
        metadata.rawHeight = 3000;
        MediaHelpers.readImageTrackMetadata(metadata, extractor);
        return metadata.width + "x" + metadata.height + "@" + metadata.rotationDegrees;
    }
}
