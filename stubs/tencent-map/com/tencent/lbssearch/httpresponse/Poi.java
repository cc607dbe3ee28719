// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A place in a response. */
public class Poi {
    public String id;
    public String title;
    public String address;
    public LatLng latLng;
}
