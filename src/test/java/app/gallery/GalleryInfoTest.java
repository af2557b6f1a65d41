/*
 * Checks that GalleryInfo's equals, hashCode and toString take path, galleryId and galleryName
 * together, including a value whose three fields are all null.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GalleryInfoTest {
    @Test
    public void equalityHashAndTextUseAllThreeFields() {
        GalleryInfo info = new GalleryInfo("/sdcard/DCIM", "7", "Camera");
        assertEquals(new GalleryInfo("/sdcard/DCIM", "7", "Camera"), info);
        assertEquals(new GalleryInfo("/sdcard/DCIM", "7", "Camera").hashCode(), info.hashCode());
        assertNotEquals(new GalleryInfo("/sdcard/DCIM", "7", "Screenshots"), info);
        // A null galleryId must differ from "7", so equality has to cope with a field that is null
        // on one side only.
        assertNotEquals(new GalleryInfo("/sdcard/DCIM", null, "Camera"), info);
        // Two all-null values must still be equal.
        assertEquals(new GalleryInfo(null, null, null), new GalleryInfo(null, null, null));
        assertEquals("GalleryInfo(path=/sdcard/DCIM, galleryId=7, galleryName=Camera)", info.toString());
    }
}
