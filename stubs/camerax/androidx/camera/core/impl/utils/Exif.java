// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core.impl.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF orientation of a JPEG, read through androidx.exifinterface. */
public final class Exif {
    private final ExifInterface exif;

    private Exif(ExifInterface exif) {
        this.exif = exif;
    }

    public static Exif createFromInputStream(InputStream is) throws IOException {
        return new Exif(new ExifInterface(is));
    }

    public int getOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    public int getRotation() {
        return exif.getRotationDegrees();
    }

    public boolean isFlippedVertically() {
        int o = getOrientation();
        return o == ExifInterface.ORIENTATION_FLIP_VERTICAL || o == ExifInterface.ORIENTATION_TRANSPOSE
                || o == ExifInterface.ORIENTATION_TRANSVERSE;
    }

    public boolean isFlippedHorizontally() {
        return getOrientation() == ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
    }
}
