// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A reverse geocoding of a point, with or without the places around it. */
public class Geo2AddressParam {
    public static class PoiOptions {
        private int policy = 1;

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public int getPolicy() {
            return policy;
        }
    }

    private final LatLng location;
    private boolean getPoi;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        this.getPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        this.poiOptions = options;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
