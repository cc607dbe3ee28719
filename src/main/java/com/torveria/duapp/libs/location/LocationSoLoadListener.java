/*
 * Continues a getLocationOnce request after the SDK's native libraries have loaded. On a load
 * error, a background app or a collected activity, it hands the callback fallbackLocation. On
 * success with a live activity it creates the shared TencentLocationManager if needed, then takes
 * one of three paths. If permission is granted it requests a fix. If the stored du_permission flag
 * for ACCESS_FINE_LOCATION is false it asks for permission. Otherwise it shows the settings dialog
 * and notifies a PermissionAwareCallback.
 */
package com.torveria.duapp.libs.location;

import android.app.Activity;

import lifecycle.ForegroundCounter;
import app.log2.AppLogger;
import app.router.ServiceLocator;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.fenriria.listener.FenririaListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.tencent.map.geolocation.TencentLocationManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LocationSoLoadListener extends FenririaListener {
    /**
     * A weak reference, so a slow library load does not keep the activity alive.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Forwarded unchanged to isLocationGranted and innerApplyPermission.
     */
    private final boolean showPrompt;

    public LocationSoLoadListener(WeakReference<Activity> weakReference, boolean showPrompt) {
        this.activityRef = weakReference;
        this.showPrompt = showPrompt;
    }

    @Override
    public final void onError(@Nullable String str) {
        LocationManagerV2.log("\u5b9a\u4f4d so \u52a0\u8f7d\u5931\u8d25: " + str);
        // The load error is reported under code -99 before the callback gets the fallback.
        LocationManagerV2.reportLocateError(-99, str);
        WeakReference<LocationManagerV2.LocationCallback> listenerRef = LocationManagerV2.listenerRef;
        if (listenerRef != null) {
            LocationManagerV2.LocationCallback locationCallback = listenerRef.get();
            if (locationCallback != null) {
                locationCallback.onLocated(LocationManagerV2.fallbackLocation);
            }
        }
    }

    @Override
    public final void onSuccess(@Nullable List<String> list, @Nullable List<FenririaEntry> list2) {
        boolean inForeground;
        LocationManagerV2.log("\u5b9a\u4f4d so \u52a0\u8f7d\u6210\u529f");
        ServiceLocator serviceLocator = ServiceLocator.Holder.INSTANCE;
        // A count above zero counts as foreground; otherwise error -109 is reported and the else
        // branch below sends the fallback.
        if (ForegroundCounter.getCount() > 0) {
            inForeground = true;
        } else {
            inForeground = false;
        }
        if (!inForeground) {
            LocationManagerV2.reportLocateError(-109, "");
        }
        final Activity activity = this.activityRef.get();
        if (activity != null && inForeground) {
            if (!ViewAliveKt.isActivityAlive(activity)) {
                // A dead activity ends the request silently: the callback receives nothing, not
                // even fallbackLocation.
                return;
            }
            try {
                // The manager is created once and reused across requests, and setUserAgreePrivacy
                // runs only at creation. If an exception is thrown, it is logged and the flow
                // continues, and requestSingleLocation then finds locationManager null and does
                // nothing.
                if (LocationManagerV2.locationManager == null) {
                    LocationManagerV2.locationManager = TencentLocationManager.getInstance(serviceLocator.application);
                    TencentLocationManager.setUserAgreePrivacy(true);
                    LocationManagerV2.log("TencentLocationManager init");
                }
            } catch (Exception exception) {
                AppLogger.tag("LocationManagerV2").error("TencentLocationManager.getInstance", exception);
            }
            // A fresh weak reference is handed to the permission callback, so it does not hold the
            // activity strongly.
            final WeakReference<Activity> weakReference = new WeakReference<>(activity);
            final boolean prompt = this.showPrompt;
            // With permission granted, the request goes straight to the background looper and the
            // method returns.
            if (DuLocationPermissionHelper.INSTANCE.isLocationGranted(activity, prompt)) {
                LocationManagerV2.requestSingleLocation();
                return;
            }
            // A missing flag reads as false, so that case takes the permission request path.
            if (!MmkvUtils.getMMKV("du_permission").getBoolean("android.permission.ACCESS_FINE_LOCATION", false)) {
                DuLocationPermissionHelper.INSTANCE.innerApplyPermission(activity, prompt,
                        new GetLocationOnceInnerCallback(weakReference, prompt));
            } else {
                Activity activity2 = weakReference.get();
                if (activity2 != null) {
                    // The settings dialog needs a live activity; if the activity has been
                    // collected, only the callback notification below happens.
                    DuLocationPermissionHelper.showSettingsDialog(activity2);
                }
                WeakReference<LocationManagerV2.LocationCallback> listenerRef = LocationManagerV2.listenerRef;
                LocationManagerV2.LocationCallback locationCallback = listenerRef == null ? null : listenerRef.get();
                // A plain LocationCallback gets no notification in this branch.
                if (locationCallback instanceof LocationManagerV2.PermissionAwareCallback) {
                    ((LocationManagerV2.PermissionAwareCallback) locationCallback).onPermissionRequired();
                }
            }
        } else {
            LocationManagerV2.log("App \u4e0d\u5728\u524d\u53f0\u6216\u9875\u9762\u5df2\u56de\u6536\uff0c\u4e0d\u8fdb\u884c\u5b9a\u4f4d");
            WeakReference<LocationManagerV2.LocationCallback> listenerRef = LocationManagerV2.listenerRef;
            if (listenerRef != null) {
                LocationManagerV2.LocationCallback locationCallback2 = listenerRef.get();
                if (locationCallback2 != null) {
                    locationCallback2.onLocated(LocationManagerV2.fallbackLocation);
                }
            }
        }
    }
}
