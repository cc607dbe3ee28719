// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A keyword search within a region or around a point. */
public class SearchParam {
    /** Where to search. */
    public interface Boundary {
        String toQuery();
    }

    /** Within a city or region, optionally biased to a centre. */
    public static class Region implements Boundary {
        private String poi;
        private LatLng center;

        public Region poi(String cityNameOrAdCode) {
            this.poi = cityNameOrAdCode;
            return this;
        }

        public Region center(LatLng center) {
            this.center = center;
            return this;
        }

        @Override
        public String toQuery() {
            return center == null ? "region(" + poi + ",0)" : "region(" + poi + ",0," + center.latitude + "," + center.longitude + ")";
        }
    }

    /** Within the radius in meters of a point. */
    public static class Nearby implements Boundary {
        private LatLng point;
        private int radius = 1000;

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public String toQuery() {
            return "nearby(" + (point == null ? "" : point.latitude + "," + point.longitude) + "," + radius + ")";
        }
    }

    private Boundary boundary;
    private String keyword;
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean ascending;

    public SearchParam boundary(Boundary boundary) {
        this.boundary = boundary;
        return this;
    }

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** Nearest first when true. */
    public SearchParam orderby(boolean ascending) {
        this.ascending = ascending;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public Boundary getBoundary() {
        return boundary;
    }
}
