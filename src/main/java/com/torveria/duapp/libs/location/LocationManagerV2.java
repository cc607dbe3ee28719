/*
 * A static one-shot location facade over the Tencent location SDK. getLocationOnce stores the
 * caller's callback weakly in listenerRef and loads the SDK's native libraries.
 * LocationSoLoadListener then creates locationManager, checks permissions and calls
 * requestSingleLocation, which posts a request onto a dedicated background looper. SDK results
 * come back through locationListener and are reposted to the main thread as LocationResultTask.
 * That task stores them in lastLocation and delivers them to whichever callback listenerRef holds
 * at that moment.
 */
package com.torveria.duapp.libs.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.LocationManager;
import android.os.Handler;

import app.log2.AppLogger;
import app.router.ServiceLocator;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.location.model.ErrorTencentLocation;
import com.torveria.duapp.libs.fenriria.Fenriria;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.lang.ref.WeakReference;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationManagerV2 {
    /**
     * Holds the latest SDK result, written by LocationResultTask; it can be null or a failed fix,
     * because it is stored whatever the error code.
     */
    @Nullable
    public static TencentLocation lastLocation;

    @SuppressLint("StaticFieldLeak")
    @Nullable
    public static TencentLocationManager locationManager;

    /**
     * A weak reference, so a pending request does not keep the caller alive. Each accepted
     * getLocationOnce call overwrites it, and LocationResultTask clears it after delivery.
     */
    @Nullable
    public static WeakReference<LocationManagerV2.LocationCallback> listenerRef;

    /**
     * Handed to the callback instead of a real fix when the native libraries fail to load or the
     * app is not in the foreground.
     */
    @NotNull
    public static final ErrorTencentLocation fallbackLocation = new ErrorTencentLocation();

    @NotNull
    public static final TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(@Nullable TencentLocation location, int error, @Nullable String reason) {
            // Results are reposted to the main thread, where LocationResultTask updates static
            // state and shows toasts.
            DuThreadPool.postToMainThread(new LocationResultTask(location, error, reason));
        }

        @Override
        public void onStatusUpdate(@Nullable String name, int status, @Nullable String desc) {
            DuThreadPool.postToMainThread(new EmptyStatusTask());
        }
    };

    @Nullable
    public static final Handler handler;

    // Location requests are served on a dedicated background looper
    static {
        // The thread name gets a random suffix from 0 to 9, because (int)(Math.random() * 10)
        // truncates a value in [0, 10).
        ApmHandlerThread thread = new ApmHandlerThread("du_locate_thread+_" + (int) (Math.random() * 10),
                "\u200bcom.torveria.duapp.libs.location.LocationManagerV2");
        thread.setName(NamedThread.makeThreadName(thread.getName(), "\u200bcom.torveria.duapp.libs.location.LocationManagerV2"));
        thread.start();
        // getLooper blocks until the started thread has prepared its looper, so start must be
        // called before it.
        handler = new Handler(thread.getLooper());
    }

    public static void getLocationOnce(Activity activity, LocationManagerV2.LocationCallback locationCallback) {
        // A null callback, or an activity that isActivityAlive rejects, makes the call a silent
        // no-op that keeps the previous listenerRef.
        if (locationCallback != null && ViewAliveKt.isActivityAlive(activity)) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            // Replaces any earlier callback, so a still-pending earlier request delivers its
            // result to this callback instead.
            listenerRef = new WeakReference<>(locationCallback);
            log("开始加载定位 so");
            // The location SDK's native libraries are loaded on demand before locating
            Fenriria.Companion.load(false, false, activity, new LocationSoLoadListener(activityRef, true), "3a02614a44bfea0a880c7b048654ad80");
        }
    }

    /** {@link #getLocationOnce} under the name the address screens call. */
    public static void requestLocation(Activity activity, LocationManagerV2.LocationCallback locationCallback) {
        getLocationOnce(activity, locationCallback);
    }

    /** {@link #isLocationServiceEnabled} under the name the address screens call. */
    public static boolean isLocationEnabled() {
        return isLocationServiceEnabled();
    }

    public static boolean isLocationServiceEnabled() {
        LocationManager manager;
        // Looks up the system LocationManager by the "location" service name; a missing service or
        // one of another type counts as disabled.
        Object systemService = ServiceLocator.Holder.INSTANCE.application.getSystemService("location");
        boolean enabled = false;
        if (systemService instanceof LocationManager) {
            manager = (LocationManager) systemService;
        } else {
            manager = null;
        }
        if (manager == null) {
            return false;
        }
        boolean gpsEnabled = manager.isProviderEnabled("gps");
        boolean networkEnabled = manager.isProviderEnabled("network");
        // Either provider is enough: with GPS off and network on, this still returns true.
        if (gpsEnabled || networkEnabled) {
            enabled = true;
        }
        return enabled;
    }

    public static void log(String str) {
        AppLogger.tag("LocationManagerV2").info(str);
    }

    /**
     * Does nothing until LocationSoLoadListener has created locationManager.
     */
    public static void requestSingleLocation() {
        TencentLocationManager tencentLocationManager = locationManager;
        if (tencentLocationManager == null) {
            return;
        }
        Handler locationHandler = handler;
        if (locationHandler == null) {
            return;
        }
        // Type 0 selects the single fresh request in LocationTask. The same handler serves as the
        // queue and as the source of the looper that SDK callbacks use.
        locationHandler.post(new LocationTask(0, tencentLocationManager, locationHandler));
    }

    public static void reportLocateError(int errorCode, String str) {
        // Every event is tagged threadLocate=true, and a null message is sent as an empty string.
        BM.app().trackEvent("app_locate_error", MapsKt.mapOf(TuplesKt.to("errorCode", String.valueOf(errorCode)), TuplesKt.to("errorMsg", str == null ? "" : str), TuplesKt.to("threadLocate", "true")));
    }

    public interface LocationCallback {
        void onLocated(@Nullable TencentLocation location);
    }

    /**
     * Callbacks that implement this are also told when the user has been sent towards settings
     * instead of receiving a location.
     */
    public interface PermissionAwareCallback extends LocationManagerV2.LocationCallback {
        void onPermissionRequired();
    }
}
