/*
 * A main-thread step that records an SDK location result and delivers it to the waiting callback
 * once. It shows a failure toast when a callback is waiting, and reports success or failure
 * analytics.
 */
package com.torveria.duapp.libs.location;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.tencent.map.geolocation.TencentLocation;

import java.lang.ref.WeakReference;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LocationResultTask implements Runnable {
    private final TencentLocation location;
    private final int errorCode;
    private final String errorMsg;

    public LocationResultTask(TencentLocation tencentLocation, int errorCode, String str) {
        this.location = tencentLocation;
        this.errorCode = errorCode;
        this.errorMsg = str;
    }

    @Override
    public final void run() {
        // Stored even when errorCode is nonzero, so lastLocation can hold a failed or null fix.
        LocationManagerV2.lastLocation = this.location;
        WeakReference<LocationManagerV2.LocationCallback> listenerRef = LocationManagerV2.listenerRef;
        int errorCode = this.errorCode;
        if (listenerRef != null) {
            LocationManagerV2.LocationCallback locationCallback = listenerRef.get();
            if (locationCallback != null) {
                // A nonzero code means failure; the toast text depends on whether GPS or network
                // location is switched on.
                if (errorCode != 0) {
                    if (!LocationManagerV2.isLocationServiceEnabled()) {
                        ToastUtils.showToast("定位失败，请检查定位服务是否已开启");
                        LocationManagerV2.log("定位失败，请检查定位服务是否已开启");
                    } else {
                        ToastUtils.showToast("定位失败");
                        LocationManagerV2.log("定位失败, errorCode: " + errorCode + ", errorMsg: " + this.errorMsg);
                    }
                }
                // The callback still receives the result on failure, so it has to judge the
                // location itself.
                locationCallback.onLocated(LocationManagerV2.lastLocation);
                // The callback is notified only once per request
                WeakReference<LocationManagerV2.LocationCallback> currentRef = LocationManagerV2.listenerRef;
                if (currentRef != null) {
                    // Clearing the shared reference means that a second result for the same
                    // request is stored in lastLocation but not delivered.
                    currentRef.clear();
                }
            }
        }
        if (errorCode != 0) {
            // Failures while location services are off are not sent as app_locate_error events.
            if (LocationManagerV2.isLocationServiceEnabled()) {
                LocationManagerV2.reportLocateError(errorCode, "");
            }
        } else {
            BM.app().trackEvent("app_locate_success", MapsKt.mapOf(TuplesKt.to("threadLocate", "true")));
        }
    }
}
