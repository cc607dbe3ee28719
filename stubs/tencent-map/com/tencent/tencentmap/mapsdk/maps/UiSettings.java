// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.tencentmap.mapsdk.maps;

/** The gestures and decorations a map allows. */
public final class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private int logoPosition;
    private int[] logoMargins = new int[0];
    private float logoScale = 1f;
    private final int[] scaleViewMargins = new int[5];

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setLogoPosition(int position, int[] margins) {
        logoPosition = position;
        logoMargins = margins == null ? new int[0] : margins.clone();
    }

    public void setLogoScale(float scale) {
        logoScale = scale;
    }

    public void setScaleViewPositionWithMargin(int position, int top, int bottom, int left, int right) {
        scaleViewMargins[0] = position;
        scaleViewMargins[1] = top;
        scaleViewMargins[2] = bottom;
        scaleViewMargins[3] = left;
        scaleViewMargins[4] = right;
    }
}
