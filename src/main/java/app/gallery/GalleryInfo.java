package app.gallery;

import util.ObjectHelpers;

/**
 * Value holder for a gallery's path, id and name; two instances with the same three field values
 * compare equal.
 */
public final class GalleryInfo {
    public final String path, galleryId, galleryName;

    public GalleryInfo(String path, String galleryId, String galleryName) {
        this.path = path;
        this.galleryId = galleryId;
        this.galleryName = galleryName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryInfo)) return false;
        GalleryInfo that = (GalleryInfo) o;
        // Two instances are equal only when path, id and name each match under
        // ObjectHelpers.isEqual.
        return ObjectHelpers.isEqual(this.path, that.path) &&
               ObjectHelpers.isEqual(this.galleryId, that.galleryId) &&
               ObjectHelpers.isEqual(this.galleryName, that.galleryName);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31, so field order matters: result =
        // (path*31 + galleryId)*31 + galleryName.
        int result = path.hashCode();
        result = 31 * result + galleryId.hashCode();
        result = 31 * result + galleryName.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "GalleryInfo(path=" + path + ", galleryId=" + galleryId + ", galleryName=" + galleryName + ")";
    }
}
