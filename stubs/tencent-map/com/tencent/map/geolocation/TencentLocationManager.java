// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device through Android's location service: the freshest last known fix of the
 * enabled providers. Address parts stay empty: they need the map server.
 */
public final class TencentLocationManager {
    public static final int ERROR_OK = 0;
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_BAD_JSON = 2;
    public static final int ERROR_UNKNOWN = 404;

    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Hands one location (or an error) to the listener on the looper; 0 when the request was taken. */
    @SuppressLint("MissingPermission")
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
                                          Looper looper) {
        if (!userAgreePrivacy) {
            return ERROR_UNKNOWN;
        }
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException e) {
            final String reason = e.getMessage();
            handler.post(() -> listener.onLocationChanged(null, ERROR_UNKNOWN, reason));
            return ERROR_OK;
        }
        final Location found = best;
        handler.post(() -> {
            if (found == null) {
                listener.onLocationChanged(null, ERROR_NETWORK, "no location");
            } else {
                listener.onLocationChanged(new AndroidLocation(found), ERROR_OK, "OK");
            }
        });
        return ERROR_OK;
    }

    /** A TencentLocation over an Android fix. */
    static final class AndroidLocation implements TencentLocation {
        private final Location location;

        AndroidLocation(Location location) {
            this.location = location;
        }

        @Override public String getadCode() { return ""; }
        @Override public float getAccuracy() { return location.getAccuracy(); }
        @Override public String getAddress() { return ""; }
        @Override public double getAltitude() { return location.getAltitude(); }
        @Override public int getAreaStat() { return 0; }
        @Override public float getBearing() { return location.getBearing(); }
        @Override public String getCity() { return ""; }
        @Override public String getCityCode() { return ""; }
        @Override public String getCityPhoneCode() { return ""; }
        @Override public int getCoordinateType() { return 0; }
        @Override public double getDirection() { return location.getBearing(); }
        @Override public String getDistrict() { return ""; }
        @Override public long getElapsedRealtime() { return location.getElapsedRealtimeNanos() / 1000000L; }
        @Override public Bundle getExtra() { return location.getExtras() == null ? new Bundle() : location.getExtras(); }
        @Override public float getFakeProbability() { return 0f; }
        @Override public int getFakeReason() { return 0; }
        @Override public int getGPSRssi() { return 0; }
        @Override public String getIndoorBuildingFloor() { return ""; }
        @Override public String getIndoorBuildingId() { return ""; }
        @Override public int getIndoorLocationType() { return 0; }
        @Override public double getLatitude() { return location.getLatitude(); }
        @Override public double getLongitude() { return location.getLongitude(); }
        @Override public String getName() { return ""; }
        @Override public String getNation() { return ""; }
        @Override public int getNationCode() { return 0; }
        @Override public List<TencentPoi> getPoiList() { return new ArrayList<>(); }
        @Override public String getProvider() { return location.getProvider(); }
        @Override public String getProvince() { return ""; }
        @Override public String getSourceProvider() { return location.getProvider(); }
        @Override public float getSpeed() { return location.getSpeed(); }
        @Override public String getStreet() { return ""; }
        @Override public String getStreetNo() { return ""; }
        @Override public long getTime() { return location.getTime(); }
        @Override public String getTown() { return ""; }
        @Override public String getVillage() { return ""; }
        @Override public int isMockGps() { return location.isMock() ? 1 : 0; }
    }
}
