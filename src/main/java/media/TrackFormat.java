/*
 * The fields cannot be reassigned, but the initData list and its arrays are shared with the
 * caller, not copied.
 */
package media;

import java.util.List;

/** The format of a track: its MIME type and the initialisation data that its decoder needs. */
public final class TrackFormat {
    public final String mimeType;
    public final List<byte[]> initData;

    public TrackFormat(String mimeType, List<byte[]> initData) {
        this.mimeType = mimeType;
        this.initData = initData;
    }
}
