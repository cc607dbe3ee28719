/*
 * Wraps privacy-sensitive Android calls in static methods that take the target object as their
 * first argument, followed by the call's own arguments. The wrapped calls cover device and SIM
 * identifiers, Wi-Fi and cell details, location, camera, audio, clipboard, settings strings,
 * installed packages, running processes and sensor listeners. Each method builds an anonymous
 * PrivacyApiProxyHandler labelled with the API signature. It supplies an originalInvoke that makes
 * the real call and an interceptInvoke that, given an ApiInterceptConfig, either makes that call
 * or, in mock mode, yields a mock value, a fixed fallback, null or an empty list. The result of
 * run() is cast back to the platform return type. TraceConfigManager.logDebug gates the debug
 * calls, and StringHolder.value caches the Android ID between calls.
 */
package com.l1l;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaSyncEvent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Group;
import com.renralin.weaver.api.annotations.ReplaceInvoke;
import com.renralin.weaver.api.annotations.TargetClass;
import com.renralin.weaver.api.annotations.Weave;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.constants.FieldStub;

import app.trace3.StringHolder;
import app.trace3.TraceConfigManager;

@SuppressLint({"NewApi", "HardwareIds", "MissingPermission"})
@Keep
@Weave
@Group("privacyApiMonitor")
public class PrivacyApiAsm extends FieldStub {


    // Mirrors TelephonyManager.getMeid(int). In mock mode the result is the configured mock value
    // cast to String: an unset value gives null, and any non-String value throws
    // ClassCastException. Otherwise the real MEID for slotIndex is read from the manager.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint("NewApi")
    public static String getMeid(final TelephonyManager myTelephonyManager, final int slotIndex) {
        // run() returns Object, so its result is cast to String; whichever override produced it
        // must return a String or null.
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getMeid(slotIndex)") {
            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                // The mock branch makes no call on the TelephonyManager at all, so no identifier
                // is read and no permission is exercised.
                if (apiInterceptConfig.isMockMode()){
                    newValue = (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                }else {
                    // This repeats originalInvoke's call instead of delegating to it, so a change
                    // to the argument list has to be made in both places.
                    newValue = myTelephonyManager.getMeid(slotIndex);
                }
                return newValue;
            }
            // Makes the real call directly, without consulting any ApiInterceptConfig.
            @Override
            public String originalInvoke() {
                return myTelephonyManager.getMeid(slotIndex);
            }
        }.run();
    }

    // Mirrors TelephonyManager.getDeviceId(). Mock mode returns the mock value cast to String,
    // which is null when none is configured. Non-mock mode reads the real device ID.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(final TelephonyManager myTelephonyManager) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getDeviceId()") {
            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    newValue = (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                }else {
                    // Same call as originalInvoke below; keep the two in step.
                    newValue = myTelephonyManager.getDeviceId();
                }
                return newValue;
            }
            @Override
            public String originalInvoke() {
                return myTelephonyManager.getDeviceId();
            }
        }.run();
    }


    // Mirrors TelephonyManager.getImei() with no slot argument. Mock mode yields the mock value as
    // a String, or null if it is unset. Otherwise the real IMEI is returned.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint("NewApi")
    public static String getImei(final TelephonyManager myTelephonyManager) {

        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getImei()") {
            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    newValue = (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                }else {
                    newValue = myTelephonyManager.getImei();
                }
                return newValue;
            }
            @Override
            public String originalInvoke() {
                return myTelephonyManager.getImei();
            }
        }.run();
    }


    // Mirrors TelephonyManager.getImei(int), which the annotation limits to API 26 and above. Mock
    // mode ignores slotIndex and returns the same mock value for every slot. Otherwise the IMEI of
    // the given slot is read.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @RequiresApi(api = 26)
    public static String getImei(final TelephonyManager myTelephonyManager, final int slotIndex) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getImei(slotIndex)") {
            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    // The mock value is not keyed by slot, so slots 0 and 1 both receive this one
                    // value.
                    newValue = (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                }else {
                    newValue = myTelephonyManager.getImei(slotIndex);
                }
                return newValue;
            }
            @Override
            public String originalInvoke() {
                return myTelephonyManager.getImei(slotIndex);
            }
        }.run();
    }



    // Mirrors TelephonyManager.getDeviceId(int). As with getImei(int), mock mode returns one mock
    // value whatever slotIndex is passed, and non-mock mode reads the real ID for that slot.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint({"NewApi", "HardwareIds", "MissingPermission"})
    public static String getDeviceId(final TelephonyManager myTelephonyManager, final int slotIndex) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getDeviceId(slotIndex)") {
            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    newValue = (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                }else {
                    newValue = myTelephonyManager.getDeviceId(slotIndex);
                }
                return newValue;
            }
            @Override
            public String originalInvoke() {
                return myTelephonyManager.getDeviceId(slotIndex);
            }
        }.run();
    }


    // Mirrors TelephonyManager.getCellLocation(). Mock mode returns null without reading
    // getMockValue, so a configured mock value has no effect here. Callers must handle a null
    // CellLocation.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public static CellLocation getCellLocation(final TelephonyManager myTelephonyManager) {
        return (CellLocation) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getCellLocation()") {

            @Override
            public CellLocation interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                CellLocation newValue;
                if (apiInterceptConfig.isMockMode()){

                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    // Null is fixed here; unlike the identifier methods, there is no String mock
                    // value to substitute for a CellLocation.
                    newValue =  null;
                }else {
                    newValue = myTelephonyManager.getCellLocation();
                }
                return newValue;
            }
            @Override
            public CellLocation originalInvoke() {
                return myTelephonyManager.getCellLocation();
            }
        }.run();
    }
    // Mirrors WifiInfo.getBSSID(). Mock mode returns the mock value cast to String, which is null
    // when unset. Otherwise the real BSSID of the given WifiInfo is returned.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiInfo")
    public static String getBSSID(final WifiInfo wifiInfo) {
        return (String) new PrivacyApiProxyHandler("android.net.wifi.WifiInfo.getBSSID()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    newValue =  (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }

                }else {
                    newValue = wifiInfo.getBSSID();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return wifiInfo.getBSSID();
            }
        }.run();
    }

    // Mirrors WifiInfo.getSSID(). It follows the same mock rule as getBSSID: the String mock
    // value, null if unset, or else the real SSID.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiInfo")
    public static String getSSID(final WifiInfo wifiInfo) {
        return (String) new PrivacyApiProxyHandler("android.net.wifi.WifiInfo.getSSID()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    newValue = (String)apiInterceptConfig.getMockValue();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }

                }else {
                    newValue = wifiInfo.getSSID();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return wifiInfo.getSSID();
            }
        }.run();
    }

    // Mirrors WifiInfo.getMacAddress(). Both mock branches return exactly the mock value, because
    // a null mock gives null. The null check only decides whether the debug call also stringifies
    // the value.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiInfo")
    public static String getMacAddress(final WifiInfo wifiInfo) {
        return (String) new PrivacyApiProxyHandler("android.net.wifi.WifiInfo.getMacAddress()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            Objects.toString(apiInterceptConfig.getMockValue());
                        }
                        newValue =  (String)apiInterceptConfig.getMockValue();
                    }else {
                        if (TraceConfigManager.logDebug) {
                            getApi();
                        }
                        // Equivalent to returning getMockValue(), since it is null on this path.
                        newValue =  null;
                    }

                }else {
                    newValue = wifiInfo.getMacAddress();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return wifiInfo.getMacAddress();
            }
        }.run();
    }


    // Mirrors WifiManager.getScanResults(). Mock mode returns a fresh, mutable, empty ArrayList,
    // so callers see zero networks and may add to the list without affecting later calls. Non-mock
    // mode returns the platform's list.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiManager")
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION"})
    public static List<ScanResult> getScanResults(final WifiManager myWifiManager) {
        return (List<ScanResult>) new PrivacyApiProxyHandler("android.net.wifi.WifiManager.getScanResults()") {

            @Override
            public List<ScanResult> interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                List<ScanResult> newValue;
                if (apiInterceptConfig.isMockMode()){
                    // A new list is built on each call rather than shared, so one caller's changes
                    // never leak into another's result.
                    newValue =  new ArrayList<>();
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }

                }else {
                    newValue = myWifiManager.getScanResults();
                }
                return newValue;
            }

            @Override
            public List<ScanResult> originalInvoke() {
                return myWifiManager.getScanResults();
            }
        }.run();
    }

    // Mirrors WifiManager.getConnectionInfo(). Mock mode returns null instead of a WifiInfo, so
    // callers that go on to call getSSID or getIpAddress on the result must check for null first.
    // Non-mock mode returns the real connection info.
    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION"})
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiManager")
    public static WifiInfo getConnectionInfo(final WifiManager myWifiManager) {
        return (WifiInfo) new PrivacyApiProxyHandler("android.net.wifi.WifiInfo.getConnectionInfo()") {

            @Override
            public WifiInfo interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                WifiInfo newValue;
                if (apiInterceptConfig.isMockMode()){
                    newValue =  null;
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }

                }else {
                    newValue = myWifiManager.getConnectionInfo();
                }
                return newValue;
            }

            @Override
            public WifiInfo originalInvoke() {
                return myWifiManager.getConnectionInfo();
            }
        }.run();
    }
    // Mirrors WifiInfo.getIpAddress(). Unlike most methods here, a missing mock value falls back
    // to the real address even in mock mode. A present mock value must be a Double; it is narrowed
    // to int, so 16843009.0 becomes 16843009, and 3.5E9 saturates to 2147483647 under Java's
    // narrowing rule.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.net.wifi.WifiInfo")
    public static int getIpAddress(final WifiInfo wifiInfo) {
        // The (int) cast unboxes run()'s Integer. Every branch of both overrides returns a
        // non-null Integer, because getIpAddress returns a primitive that is autoboxed.
        return (int) new PrivacyApiProxyHandler("android.net.wifi.WifiInfo.getIpAddress()") {

            @Override
            public Integer interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Integer newValue;
                if (apiInterceptConfig.isMockMode()){
                    // Only this branch needs the Double cast. A mock value of any other type, such
                    // as Integer, throws ClassCastException.
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            ((Double)apiInterceptConfig.getMockValue()).intValue();
                        }
                        // intValue() drops any fraction: 10.9 becomes 10.
                        newValue =  ((Double)apiInterceptConfig.getMockValue()).intValue();
                    }else {
                        if (TraceConfigManager.logDebug) {
                            getApi();
                        }
                        // A null mock value means the real address is used, so mock mode cannot
                        // force a null or zero here without configuring 0.0.
                        newValue =  wifiInfo.getIpAddress();
                    }

                }else {
                    newValue =  wifiInfo.getIpAddress();
                }
                return newValue;
            }

            @Override
            public Integer originalInvoke() {
                return wifiInfo.getIpAddress();
            }
        }.run();
    }


    // Mirrors LocationManager.getLastKnownLocation(String). Mock mode returns null for every
    // provider, which callers see as no last fix. Otherwise the real last-known location for the
    // provider is returned.
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.location.LocationManager")
    public static Location getLastKnownLocation(final LocationManager locationManager, final String provider) {
        return (Location) new PrivacyApiProxyHandler("android.location.LocationManager.getLastKnownLocation(provider)") {

            @Override
            public Location interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Location newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    newValue =  null;

                }else {
                    newValue =  locationManager.getLastKnownLocation(provider);
                }
                return newValue;
            }

            @Override
            public Location originalInvoke() {
                return locationManager.getLastKnownLocation(provider);
            }
        }.run();
    }

    // Mirrors LocationManager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener).
    // Mock mode skips the registration entirely, so the listener receives no callbacks at all.
    // Both overrides return null, which this void wrapper discards.
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.location.LocationManager")
    public static void requestLocationUpdates(final LocationManager myLocationManager, final String provider, final long minTimeMs, final float minDistanceM, final LocationListener locationListener) {
        new PrivacyApiProxyHandler("android.location.LocationManager.requestLocationUpdates(provider,minTimeMs,minDistanceM,listener)") {

            @Override
            public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }

                }else {
                    // The same four arguments are passed through unchanged, in the platform's
                    // order.
                    myLocationManager.requestLocationUpdates(provider,minTimeMs,minDistanceM,locationListener);
                }
                return null;
            }

            @Override
            public Object originalInvoke() {
                myLocationManager.requestLocationUpdates(provider,minTimeMs,minDistanceM,locationListener);
                return null;
            }
        }.run();
    }


    // Mirrors the static Camera.open(), so it takes no receiver. Mock mode returns null instead of
    // opening a camera. Callers must check for null before calling any Camera methods.
    @RequiresPermission("android.permission.CAMERA")
    @ReplaceInvoke(isStatic = true)
    @TargetClass(scope = Scope.SELF, value = "android.hardware.Camera")
    public static Camera open() {
        return (Camera) new PrivacyApiProxyHandler("android.hardware.Camera.open()") {

            @Override
            public Camera interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Camera newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    newValue =  null;

                }else {
                    newValue = Camera.open();
                }
                return newValue;
            }

            @Override
            public Camera originalInvoke() {
                return Camera.open();
            }
        }.run();
    }

    // Mirrors the static Camera.open(int). Mock mode returns null for any cameraId. Otherwise the
    // camera with that id is opened.
    @RequiresPermission("android.permission.CAMERA")
    @ReplaceInvoke(isStatic = true)
    @TargetClass(scope = Scope.SELF, value = "android.hardware.Camera")
    public static Camera open(int cameraId) {
        return (Camera) new PrivacyApiProxyHandler("android.hardware.Camera.open(cameraId)") {

            @Override
            public Camera interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Camera newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    newValue =  null;

                }else {
                    newValue = Camera.open(cameraId);
                }
                return newValue;
            }

            @Override
            public Camera originalInvoke() {
                return Camera.open(cameraId);
            }
        }.run();
    }

    // Mirrors CameraManager.openCamera(cameraId, callback, handler) and keeps its checked
    // CameraAccessException. Mock mode does not open the camera, and the StateCallback receives
    // neither onOpened nor onError, so a caller waiting on the callback keeps waiting.
    @RequiresPermission("android.permission.CAMERA")
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.hardware.camera2.CameraManager")
    public static void openCamera(final CameraManager myCameraManager, final String cameraId, final CameraDevice.StateCallback callback, final Handler handler) throws CameraAccessException {
        // The overrides cannot declare the checked CameraAccessException, so both wrap it in a
        // RuntimeException, and the catch below restores it for this method's throws clause.
        try {
            new PrivacyApiProxyHandler("android.hardware.camera2.CameraManager.openCamera(cameraId,callback,handler)") {

                @Override
                public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                    if (apiInterceptConfig.isMockMode()){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                        }

                    }else {
                        try {
                            myCameraManager.openCamera(cameraId,callback,handler);
                        } catch (CameraAccessException e) {
                            // The original exception becomes the cause so that the outer catch can
                            // recognise and rethrow it.
                            throw new RuntimeException(e);
                        }
                    }

                    return null;
                }

                @Override
                public Object originalInvoke() {
                    try {
                        // Same call and argument order as the non-mock branch above; keep the two
                        // identical.
                        myCameraManager.openCamera(cameraId,callback,handler);
                    } catch (CameraAccessException e) {
                        throw new RuntimeException(e);
                    }

                    return null;
                }
            }.run();
        }catch (RuntimeException e){
            // unwrap the checked exception carried through the proxy
            if (e.getCause() != null && e.getCause() instanceof CameraAccessException){
                // Only one level is unwrapped. A RuntimeException whose direct cause is a
                // CameraAccessException is rethrown as that cause, whatever code created it.
                throw  (CameraAccessException)e.getCause();
            }else {
                // Any other runtime failure is rethrown as is, cause and stack included.
                throw  e;
            }
        }
    }

    // Mirrors CameraManager.openCamera(cameraId, executor, callback), the executor-based overload,
    // with the same wrap-and-unwrap handling of CameraAccessException as the handler-based
    // variant. In mock mode nothing is opened, and neither the executor nor the callback is used.
    @ReplaceInvoke
    @TargetClass(value = "android.hardware.camera2.CameraManager", scope = Scope.SELF)
    @RequiresPermission("android.permission.CAMERA")
    public static void openCamera(final CameraManager myCameraManager, final String cameraId, final Executor executor, final CameraDevice.StateCallback callback) throws CameraAccessException {
        try {
            new PrivacyApiProxyHandler("android.hardware.camera2.CameraManager.openCamera(cameraId,executor,callback)") {

                @Override
                public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                    if (apiInterceptConfig.isMockMode()){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                        }

                    }else {
                        try {
                            myCameraManager.openCamera(cameraId,executor,callback);
                        } catch (CameraAccessException e) {
                            // Wrapped so that it can leave interceptInvoke; the catch around run()
                            // turns it back into a CameraAccessException.
                            throw new RuntimeException(e);
                        }
                    }

                    return null;
                }

                @Override
                public Object originalInvoke() {
                    try {
                        myCameraManager.openCamera(cameraId,executor,callback);
                    } catch (CameraAccessException e) {
                        throw new RuntimeException(e);
                    }

                    return null;
                }
            }.run();
        }catch (RuntimeException e){
            // unwrap the checked exception carried through the proxy
            if (e.getCause() != null && e.getCause() instanceof CameraAccessException){
                // This restores the checked type the caller declared, for example so that a
                // caller's catch of CameraAccessException still matches.
                throw  (CameraAccessException)e.getCause();
            }else {
                throw  e;
            }
        }
    }


    // Mirrors MediaRecorder.start(). Mock mode leaves the recorder unstarted and returns normally,
    // so the caller cannot tell from this call that recording did not begin.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.media.MediaRecorder")
    public static void start(final MediaRecorder mediaRecorder) {
        new PrivacyApiProxyHandler("android.media.MediaRecorder.start()") {

            @Override
            public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                }else {
                    mediaRecorder.start();
                }
                return null;
            }

            @Override
            public Object originalInvoke() {
                mediaRecorder.start();
                return null;
            }
        }.run();
    }

    // Mirrors AudioRecord.startRecording(). Mock mode skips the call, so the AudioRecord stays in
    // whatever recording state it had before.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.media.AudioRecord")
    public static void startRecording(final AudioRecord audioRecord) {
        new PrivacyApiProxyHandler("android.media.AudioRecord.startRecording()") {

            @Override
            public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                }else {
                    audioRecord.startRecording();
                }
                return null;
            }

            @Override
            public Object originalInvoke() {
                audioRecord.startRecording();
                return null;
            }
        }.run();
    }



    // Mirrors AudioRecord.startRecording(MediaSyncEvent). Mock mode ignores the sync event and
    // starts nothing; non-mock mode passes the event through unchanged.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.media.AudioRecord")
    public static void startRecording(final AudioRecord audioRecord, final MediaSyncEvent mediaSyncEvent) {
        new PrivacyApiProxyHandler("android.media.AudioRecord.startRecording(syncEvent)") {

            @Override
            public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                }else {
                    audioRecord.startRecording(mediaSyncEvent);
                }
                return null;
            }

            @Override
            public Object originalInvoke() {
                audioRecord.startRecording(mediaSyncEvent);
                return null;
            }
        }.run();
    }


    // Mirrors TelephonyManager.getSubscriberId(). Mock mode returns the mock value cast to String,
    // which is null when unset, and a non-String value throws ClassCastException. Otherwise the
    // real subscriber ID is read.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint({"NewApi", "HardwareIds"})
    public static String getSubscriberId(final TelephonyManager myTelephonyManager) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getSubscriberId()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        String mockString = (String)apiInterceptConfig.getMockValue();
                    }
                    newValue = (String)apiInterceptConfig.getMockValue();
                }else {
                    newValue = myTelephonyManager.getSubscriberId();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return myTelephonyManager.getSubscriberId();
            }
        }.run();
    }


    // Mirrors TelephonyManager.getSimState(). A mock value must be a Double and is narrowed to
    // int, so 5.0 gives 5. A missing mock value gives 0, the value of
    // TelephonyManager.SIM_STATE_UNKNOWN. Non-mock mode returns the real state.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    public static int getSimState(final TelephonyManager myTelephonyManager) {
        // The (int) cast unboxes run()'s result. Each branch of interceptInvoke yields a non-null
        // Integer, either a narrowed mock value, 0 or the real state.
        return (int) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getSimState()") {

            @Override
            public Integer interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Integer newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            ((Double)apiInterceptConfig.getMockValue()).intValue();
                        }
                        newValue = ((Double)apiInterceptConfig.getMockValue()).intValue();
                    }else {
                        if (TraceConfigManager.logDebug) {
                            getApi();
                        }
                        // Unlike getIpAddress, a null mock here does not fall back to the real
                        // value.
                        newValue = 0;
                    }
                }else {
                    newValue =  myTelephonyManager.getSimState();
                }
                return newValue;
            }

            @Override
            public Integer originalInvoke() {
                return myTelephonyManager.getSimState();
            }
        }.run();
    }


    // Mirrors TelephonyManager.getSimSerialNumber(). Mock mode returns the String mock value, or
    // null if it is unset. Otherwise the real SIM serial number is returned.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimSerialNumber(final TelephonyManager myTelephonyManager) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getSimSerialNumber()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                    newValue = (String)apiInterceptConfig.getMockValue();
                }else {
                    newValue = myTelephonyManager.getSimSerialNumber();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return myTelephonyManager.getSimSerialNumber();
            }
        }.run();
    }

    // Mirrors SubscriptionInfo.getIccId(). In mock mode the result is never null: a set mock value
    // is returned as a String, and an unset one becomes the empty string. Non-mock mode returns
    // the real ICCID.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.SubscriptionInfo")
    public static String getIccId(final SubscriptionInfo subscriptionInfo) {
        return (String) new PrivacyApiProxyHandler("android.telephony.SubscriptionInfo.getIccId(si)") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            Objects.toString(apiInterceptConfig.getMockValue());
                        }
                        newValue = (String)apiInterceptConfig.getMockValue();
                    }else {
                        // An empty string is used so that callers calling length() or equals() on
                        // the result do not hit a null in mock mode.
                        newValue = "";
                    }
                }else {
                    newValue =  subscriptionInfo.getIccId();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return subscriptionInfo.getIccId();
            }
        }.run();
    }


    // Mirrors the static Build.getSerial(), so it takes no receiver. Mock mode returns the String
    // mock value, or "unknown" when none is set, which matches Build.UNKNOWN. Otherwise the real
    // serial is read.
    @ReplaceInvoke(isStatic = true)
    @TargetClass(scope = Scope.SELF, value = "android.os.Build")
    public static String getSerial() {
        return (String) new PrivacyApiProxyHandler("android.os.Build.getSerial()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            Objects.toString(apiInterceptConfig.getMockValue());
                        }
                        newValue = (String)apiInterceptConfig.getMockValue();
                    }else {
                        if (TraceConfigManager.logDebug) {
                            getApi();
                        }
                        newValue = "unknown";
                    }
                }else {
                    newValue =  Build.getSerial();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return Build.getSerial();
            }
        }.run();
    }

    // Mirrors Settings.Secure.getString(resolver, name). Mock mode returns the String mock value
    // for every name, ANDROID_ID included, bypassing the cache. Non-mock mode goes through
    // originalInvoke, which caches ANDROID_ID in StringHolder.value and reads other names
    // directly.
    @ReplaceInvoke(isStatic = true, targetMethodName = "getString")
    @TargetClass(scope = Scope.SELF, value = "android.provider.Settings$Secure")
    public static String getSecureString(final ContentResolver contentResolver, final String name) {
        return (String) new PrivacyApiProxyHandler("android.provider.Settings$Secure.getString(name)") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                    newValue = (String)apiInterceptConfig.getMockValue();
                }else {
                    // Delegating here, rather than repeating the resolver call, means the non-mock
                    // path and the direct path share the ANDROID_ID cache and its substitution.
                    newValue = originalInvoke();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                String aString;
                // Only this key is cached; every other name is read fresh from the resolver on
                // each call.
                if (Settings.Secure.ANDROID_ID.equals(name)) {
                    // the android id is read once and cached
                    if (!TextUtils.isEmpty(StringHolder.value)) {
                        return StringHolder.value;
                    }

                    // This call is reached only on a cache miss. For example, if the first call
                    // reads "abc1", it stores "abc1", and the next call returns "abc1" without
                    // touching the resolver.
                    aString = Settings.Secure.getString(contentResolver, name);
                    // this fixed id is treated as no id
                    if ("9774d56d682e549c".equals(aString)) {
                        aString = "";
                    }

                    // The cache is written after the substitution above, so it never holds the
                    // fixed value. A stored "" leaves the cache looking empty to the next call.
                    StringHolder.value = aString;
                } else {
                    // Names other than ANDROID_ID are read without caching and without any
                    // substitution.
                    aString = Settings.Secure.getString(contentResolver, name);
                }
                return aString;
            }
        }.run();
    }

    // Mirrors Settings.System.getString(resolver, name). Mock mode returns the String mock value
    // for any name; otherwise the value is read from the resolver through originalInvoke. No
    // caching is done here.
    @ReplaceInvoke(isStatic = true, targetMethodName = "getString")
    @TargetClass(scope = Scope.SELF, value = "android.provider.Settings$System")
    public static String getSystemString(final ContentResolver contentResolver, final String name) {
        return (String) new PrivacyApiProxyHandler("android.provider.Settings$System.getString(name)") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                    newValue = (String)apiInterceptConfig.getMockValue();
                }else {
                    // Reuses originalInvoke so that the real lookup is defined in one place.
                    newValue = originalInvoke();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return Settings.System.getString(contentResolver, name);
            }
        }.run();
    }

    // Mirrors Settings.Global.getString(resolver, name). The mock rule and delegation are the same
    // as the System variant: the mock value for any name in mock mode, and otherwise a resolver
    // read through originalInvoke.
    @ReplaceInvoke(isStatic = true, targetMethodName = "getString")
    @TargetClass(scope = Scope.SELF, value = "android.provider.Settings$Global")
    public static String getGlobalString(final ContentResolver contentResolver, final String name) {
        return (String) new PrivacyApiProxyHandler("android.provider.Settings$Global.getString(name)") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                    newValue = (String)apiInterceptConfig.getMockValue();
                }else {
                    newValue = originalInvoke();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return Settings.Global.getString(contentResolver, name);
            }
        }.run();
    }


    // Mirrors TelephonyManager.getMeid() with no slot argument. Mock mode returns the String mock
    // value, or null if it is unset. Otherwise the real MEID is read.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    @SuppressLint("NewApi")
    public static String getMeid(final TelephonyManager myTelephonyManager) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getMeid()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                        Objects.toString(apiInterceptConfig.getMockValue());
                    }
                    newValue = (String)apiInterceptConfig.getMockValue();
                }else {
                    newValue = myTelephonyManager.getMeid();

                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return myTelephonyManager.getMeid();
            }
        }.run();
    }



    // Mirrors TelephonyManager.getNetworkOperator(). In mock mode the result is never null: the
    // String mock value, or "" when none is set. Non-mock mode returns the real operator code.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    public static String getNetworkOperator(final TelephonyManager myTelephonyManager) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getNetworkOperator()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            Objects.toString(apiInterceptConfig.getMockValue());
                        }
                        newValue = (String)apiInterceptConfig.getMockValue();
                    }else {
                        newValue = "";
                    }
                }else {
                    newValue = myTelephonyManager.getNetworkOperator();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return myTelephonyManager.getNetworkOperator();
            }
        }.run();
    }

    // Mirrors TelephonyManager.getNetworkOperatorName(). It follows the same mock rule as
    // getNetworkOperator: the String mock value, or "" when unset, and otherwise the real operator
    // name.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.telephony.TelephonyManager")
    public static String getNetworkOperatorName(final TelephonyManager myTelephonyManager) {
        return (String) new PrivacyApiProxyHandler("android.telephony.TelephonyManager.getNetworkOperatorName()") {

            @Override
            public String interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                String newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            Objects.toString(apiInterceptConfig.getMockValue());
                        }
                        newValue = (String)apiInterceptConfig.getMockValue();
                    }else {
                        newValue = "";
                    }
                }else {
                    newValue = myTelephonyManager.getNetworkOperatorName();
                }
                return newValue;
            }

            @Override
            public String originalInvoke() {
                return myTelephonyManager.getNetworkOperatorName();
            }
        }.run();
    }
    // Mirrors ClipboardManager.getPrimaryClip(). Mock mode returns null, which callers see as an
    // empty clipboard. Non-mock mode returns the real clip.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.content.ClipboardManager")
    public static ClipData getPrimaryClip(final ClipboardManager clipboardManager) {
        return (ClipData) new PrivacyApiProxyHandler("android.content.ClipboardManager.getPrimaryClip()") {

            @Override
            public ClipData interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                ClipData newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }

                    newValue = null;

                }else {
                    newValue =  clipboardManager.getPrimaryClip();
                }
                return newValue;
            }

            @Override
            public ClipData originalInvoke() {
                return clipboardManager.getPrimaryClip();
            }
        }.run();
    }


    // Mirrors PackageManager.getInstalledApplications(int). Mock mode returns a fresh, empty,
    // mutable list for any flag value, and this branch makes no getApi call. Non-mock mode returns
    // the platform's list for that flag.
    @SuppressLint("QueryPermissionsNeeded")
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.content.pm.PackageManager")
    public static List<ApplicationInfo> getInstalledApplications(final PackageManager myPackageManager, final int flag) {
        return (List<ApplicationInfo>) new PrivacyApiProxyHandler("android.content.pm.PackageManager.getInstalledApplications(flag)") {

            @Override
            public List<ApplicationInfo> interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                List<ApplicationInfo> newValue;
                if (apiInterceptConfig.isMockMode()){
                    RuntimeConfig runtimeConfig = TraceConfigManager.config;

                    newValue = new ArrayList<>();

                }else {
                    newValue =  myPackageManager.getInstalledApplications(flag);
                }
                return newValue;
            }


            @Override
            public List<ApplicationInfo> originalInvoke() {
                return myPackageManager.getInstalledApplications(flag);
            }
        }.run();
    }


    // Mirrors PackageManager.getInstalledPackages(int). Mock mode returns a new empty list
    // whatever the flags are; otherwise the platform's list is returned.
    @SuppressLint("QueryPermissionsNeeded")
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.content.pm.PackageManager")
    public static List<PackageInfo> getInstalledPackages(final PackageManager myPackageManager, final int flag) {
        return (List<PackageInfo>) new PrivacyApiProxyHandler("android.content.pm.PackageManager.getInstalledPackages(flag)") {

            @Override
            public List<PackageInfo> interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                List<PackageInfo> newValue;
                if (apiInterceptConfig.isMockMode()){
                    RuntimeConfig runtimeConfig = TraceConfigManager.config;
                    newValue = new ArrayList<>();
                }else {
                    newValue = myPackageManager.getInstalledPackages(flag);
                }
                return newValue;
            }

            @Override
            public List<PackageInfo> originalInvoke() {
                return myPackageManager.getInstalledPackages(flag);
            }
        }.run();
    }

    // Mirrors PackageManager.getLaunchIntentForPackage(String). Mock mode returns null for every
    // package, the same result the platform gives for a package with no launch activity. Otherwise
    // the real launch intent is looked up.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.content.pm.PackageManager")
    public static Intent getLaunchIntentForPackage(final PackageManager myPackageManager, final String packageName) {
        return (Intent) new PrivacyApiProxyHandler("android.content.pm.PackageManager.getLaunchIntentForPackage(packageName)") {

            @Override
            public Intent interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Intent newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    newValue = null;
                }else {
                    newValue = myPackageManager.getLaunchIntentForPackage(packageName);
                }
                return newValue;
            }

            @Override
            public Intent originalInvoke() {
                return myPackageManager.getLaunchIntentForPackage(packageName);
            }
        }.run();
    }

    // Mirrors PackageManager.queryIntentActivities(Intent, int). Mock mode returns a fresh empty
    // list, so no activity appears to handle the intent. Otherwise the platform resolves it with
    // the given flags.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.content.pm.PackageManager")
    public static List<ResolveInfo> queryIntentActivities(final PackageManager myPackageManager, final Intent intent, final int flag) {
        return (List<ResolveInfo>) new PrivacyApiProxyHandler("android.content.pm.PackageManager.queryIntentActivities(intent,flag)") {

            @Override
            public List<ResolveInfo> interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                List<ResolveInfo> newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    newValue = new ArrayList<>();
                }else {
                    newValue = myPackageManager.queryIntentActivities(intent,flag);
                }
                return newValue;
            }

            @Override
            public List<ResolveInfo> originalInvoke() {
                return myPackageManager.queryIntentActivities(intent,flag);
            }
        }.run();
    }

    // Mirrors ActivityManager.getRunningAppProcesses(). Mock mode returns a new empty list, so
    // callers looking for their own process among the results will not find it. Otherwise the real
    // process list is returned.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.app.ActivityManager")
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(final ActivityManager myActivityManager) {
        return (List<ActivityManager.RunningAppProcessInfo>) new PrivacyApiProxyHandler("android.app.ActivityManager.getRunningAppProcesses()") {

            @Override
            public List<ActivityManager.RunningAppProcessInfo> interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                List<ActivityManager.RunningAppProcessInfo> newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                    newValue = new ArrayList<>();
                }else {
                    newValue = myActivityManager.getRunningAppProcesses();
                }
                return newValue;
            }

            @Override
            public List<ActivityManager.RunningAppProcessInfo> originalInvoke() {
                return myActivityManager.getRunningAppProcesses();
            }
        }.run();
    }

    // Mirrors SensorManager.registerListener(listener, sensor, samplingPeriodUs). A set mock
    // Boolean is returned without registering anything; for example, false reports failure and
    // true reports success with no events delivered. With no mock value, the listener really is
    // registered even in mock mode.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.hardware.SensorManager")
    public static boolean registerListener(final SensorManager sensorManager, final SensorEventListener sensorEventListener, final Sensor sensor, final int i) {
        // The (boolean) cast unboxes run()'s result, so it must be a non-null Boolean. The
        // non-null check on the mock value and the primitive platform return both guarantee this.
        return (boolean) new PrivacyApiProxyHandler("android.hardware.SensorManager.registerListener(sm,listener,sensor,samplingPeriodUs)") {

            @Override
            public Boolean interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                Boolean newValue;
                if (apiInterceptConfig.isMockMode()){
                    if (apiInterceptConfig.getMockValue() != null){
                        if (TraceConfigManager.logDebug) {
                            getApi();
                            Boolean mockBoolean = (Boolean) apiInterceptConfig.getMockValue();
                        }
                        newValue = (Boolean) apiInterceptConfig.getMockValue();
                    }else {
                        // This real registration in mock mode is why unregisterListener below also
                        // unregisters in mock mode.
                        newValue = sensorManager.registerListener(sensorEventListener, sensor, i);
                    }

                }else {
                    newValue = sensorManager.registerListener(sensorEventListener, sensor, i);
                }
                return newValue;
            }

            @Override
            public Boolean originalInvoke() {
                return sensorManager.registerListener(sensorEventListener, sensor, i);
            }
        }.run();
    }

    // Replaces unregisterListener for one sensor. Mock mode unregisters as well, so a listener that
    // registerListener registered for real, because no mock value was set, does not stay registered.
    @ReplaceInvoke
    @TargetClass(scope = Scope.SELF, value = "android.hardware.SensorManager")
    public static void unregisterListener(final SensorManager sensorManager, final SensorEventListener sensorEventListener, final Sensor sensor) {
        new PrivacyApiProxyHandler("android.hardware.SensorManager.unregisterListener(sm,listener,sensor)") {

            @Override
            public Object interceptInvoke(@NonNull ApiInterceptConfig apiInterceptConfig) {
                // Both branches make the same unregister call; the mock branch adds only the debug
                // call, made after unregistering.
                if (!apiInterceptConfig.isMockMode()){
                    sensorManager.unregisterListener(sensorEventListener, sensor);
                }else{
                    sensorManager.unregisterListener(sensorEventListener, sensor);
                    if (TraceConfigManager.logDebug) {
                        getApi();
                    }
                }
                return null;
            }

            @Override
            public Object originalInvoke() {
                // Same call as in interceptInvoke; the listener and sensor are passed through
                // unchanged.
                sensorManager.unregisterListener(sensorEventListener, sensor);
                return null;
            }
        }.run();
    }


}
