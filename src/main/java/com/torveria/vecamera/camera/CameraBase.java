/*
 * Abstract camera contract plus the small value types its implementations share. The abstract
 * methods start and stop the camera, change facing, zoom, flash, focus mode and resolutions, and
 * request focus or pictures; those results come back through AutoFocusCallback and
 * PictureCallback. Size and AspectRatio describe output dimensions, and AspectRatio instances are
 * shared through a static cache keyed by their reduced x:y text. FocusParams holds a focus point
 * with a width and height, and Area holds a Rect with a weight.
 */
package com.torveria.vecamera.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

import com.torveria.vecamera.model.Resolution;

import java.util.HashMap;

abstract public class CameraBase {

    /**
     * Message codes from 100 to 111, each distinct; they are final instance fields, not static, so
     * subclasses read them from an instance.
     */
    protected final int MSG_CAMERA_START = 100;
    protected final int MSG_CAMERA_STOP = 101;
    protected final int MSG_CAMERA_SET_FACING = 102;
    protected final int MSG_CAMERA_SET_ZOOM = 103;
    protected final int MSG_CAMERA_SET_FLASH = 104;
    protected final int MSG_CAMERA_SET_FOCUS = 105;
    protected final int MSG_CAMERA_FOCUS_END = 106;
    protected final int MSG_CAMERA_INIT = 107;
    protected final int MSG_CAMERA_START_PREVIEW = 108;
    protected final int MSG_CAMERA_AUTO_FOCUS = 109;
    protected final int MSG_CAMERA_STOP_PREVIEW = 110;
    protected final int MSG_CAMERA_TAKE_PICTURE = 111;

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    public interface PictureCallback {
        /**
         * Delivers the picture as a String together with a rotation and a flip flag; onFailed
         * carries an integer code instead.
         */
        void onPictureTaken(String picture, int rotation, boolean flip);
        void onFailed(int code);
    }

    public abstract void setCameraCallback(OnCameraCallback callback);

    public abstract void start(SurfaceTexture previewTexture, Resolution captureSize);

    public abstract void stop();

    public abstract void stopQuickly();

    public abstract void stopPreview();

    public abstract void setFacing(Facing facing);

    abstract public void takePicture(PictureCallback callback);

    /**
     * @return the Facing of the chosen camera.
     */
    public abstract Facing getFacing();

    public abstract void setZoom(int zoom);

    /**
     * @param flash one of {@link Flash#OFF}, {@link Flash#ON}, {@link Flash#TORCH},
     * {@link Flash#AUTO}, or {@link Flash#RED_EYE}.
     */
    public abstract void setFlash(Flash flash);

    /**
     * @return the flash mode
     */
    public abstract Flash getFlash();

    abstract public void setPreviewResolution(Resolution size);

    abstract public void setPictureResolution(Resolution size);

    abstract public void setExposureCompensation(int compensation);

    /**
     * @param focusMode one of {@link FocusMode#AUTO_FOCUS}, {@link FocusMode#MANUAL_FOCUS}
     */
    abstract public void setFocusMode(FocusMode focusMode);

    abstract public void autoFocus(FocusParams params, AutoFocusCallback callback);

    abstract public void destroy();

    /**
     * Immutable focus request made of a point x,y plus a width and height; the fields are
     * package-private, so only this package reads them.
     */
    public static class FocusParams {
        final float x;
        final float y;
        final int width;
        final int height;

        public FocusParams(final float x, final float y, final int width, final int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    static public class Size implements Comparable<Size> {
        public final int width;
        public final int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Swaps the axes into a new object, e.g. 1920x1080 becomes 1080x1920.
         */
        public Size flip() {
            return new Size(height, width);
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (o instanceof Size) {
                Size size = (Size) o;
                return width == size.width && height == size.height;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Rotates width by 16 bits and XORs in height, so swapped sizes such as 1920x1080 and
            // 1080x1920 hash differently, while equal sizes hash equally, which matches equals.
            return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
        }

        @Override
        public int compareTo(Size another) {
            // Orders by pixel area, so 1920x1080 (2073600) ranks above 1440x1080 (1555200);
            // different shapes with the same area compare as 0.
            return width * height - another.width * another.height;
        }
    }

    static public class AspectRatio implements Comparable<AspectRatio> {

        public static AspectRatio of(Size size) {
            return of(size.getWidth(), size.getHeight());
        }

        /**
         * Reduces x and y by their greatest common divisor, e.g. 1920x1080 has gcd 120 and becomes
         * 16:9. It then returns the cached instance for that reduced key, creating it on first
         * use. When the gcd is not positive, as with 0 and 0, the values are left as given.
         */
        public static AspectRatio of(int x, int y) {
            int gcd = gcd(x, y);
            if (gcd > 0) {
                x /= gcd;
            }
            if (gcd > 0) {
                y /= gcd;
            }
            String key = x + ":" + y;
            AspectRatio ratio = sCache.get(key);
            if (ratio == null) {
                ratio = new AspectRatio(x, y);
                sCache.put(key, ratio);
            }
            return ratio;
        }

        /**
         * Accepts exactly one colon, so "4:3" yields 4:3 while "4:3:1" throws; non-numeric parts
         * make Integer.parseInt throw NumberFormatException.
         */
        public static AspectRatio parse(String s) {
            String[] split = s.split(":");
            if (split.length != 2) {
                throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
            }
            int x = Integer.parseInt(split[0]);
            int y = Integer.parseInt(split[1]);
            return of(x, y);
        }

        /**
         * Euclid's algorithm by repeated remainder: for 1920 and 1080 the pairs go 1080,840 then
         * 840,240 then 240,120 then 120,0, returning 120.
         */
        private static int gcd(int a, int b) {
            while (b != 0) {
                int c = b;
                b = a % b;
                a = c;
            }
            return a;
        }

        private final int mX;
        private final int mY;

        private AspectRatio(int x, int y) {
            mX = x;
            mY = y;
        }

        public int getX() {
            return mX;
        }

        public int getY() {
            return mY;
        }

        /**
         * Builds the swapped ratio through of, so 16:9 becomes the cached 9:16.
         */
        public AspectRatio flip() {
            return of(mY, mX);
        }

        /**
         * Compares the two quotients within the tolerance, e.g. 16:9 is about 1.778 and 1280x720
         * gives the same value, so it matches even at tolerance 0.
         */
        public boolean matches(Size size, float tolerance) {
            float i = this.toFloat();
            AspectRatio r = of(size);
            return Math.abs(i - r.toFloat()) <= tolerance;
        }

        public boolean matches(Size size) {
            return equals(of(size));
        }

        public float toFloat() {
            return (float) mX / (float) mY;
        }

        @Override
        public String toString() {
            return mX + ":" + mY;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (!(o instanceof AspectRatio)) {
                return false;
            }
            AspectRatio ratio = (AspectRatio) o;
            // Equality is by the float quotient, and hashCode uses the bits of that same float, so
            // the two agree.
            return toFloat() == ratio.toFloat();
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(toFloat());
        }

        @Override
        public int compareTo(AspectRatio another) {
            return Float.compare(toFloat(), another.toFloat());
        }

        /**
         * Static cache shared by every call to of, keyed by reduced text such as "16:9", so equal
         * ratios built through of return the same instance.
         */
        static final HashMap<String, AspectRatio> sCache = new HashMap<>(16);
    }

    /**
     * Rect region paired with an integer weight; both fields are package-private and set once.
     */
    public static class Area {
        final Rect rect;
        final int weight;

        public Area(final Rect rect, final int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

    public enum CaptureRequestType {
        CAPTURE,
    }

    /**
     * Wraps a single CaptureRequestType, whose only value is CAPTURE, behind a getter.
     */
    static public class CaptureRequestObject {
        private CaptureRequestType type;

        public CaptureRequestObject(CaptureRequestType type) {
            this.type = type;
        }

        public CaptureRequestType getType() {
            return type;
        }
    }
}
