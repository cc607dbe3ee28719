// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** A map view; it shows no tiles, only holds its map. */
public class TextureMapView extends FrameLayout {
    private final TencentMap map = new TencentMap();
    private final TencentMapOptions options;

    public TextureMapView(Context context) {
        this(context, new TencentMapOptions());
    }

    public TextureMapView(Context context, TencentMapOptions options) {
        super(context);
        this.options = options;
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
