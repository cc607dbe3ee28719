/*
 * Collects monitoring tags for a call into maps and attaches them to the call's extras under
 * apmProp- keys. recordDnsTags reads optional CnameConfig and DcdnDnsResults values from a
 * class-keyed tag map, plus two static failure flags. recordTcpTags reads the fallback and
 * thread-count state from the OkHttp RealCall.
 */
package com.torveria.duapp.libs.dcdn;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.RealCall;

import org.jetbrains.annotations.NotNull;

public final class DcdnTagRecorder {

    @NotNull
    public final LinkedHashMap<String, Object> dnsTags = new LinkedHashMap<>();

    @NotNull
    public final LinkedHashMap<String, Object> tcpTags = new LinkedHashMap<>();

    @NotNull
    public final LinkedHashMap<String, Object> httpTags = new LinkedHashMap<>();

    public final void recordDnsTags(@NotNull Call call, @NotNull Map<Class<?>, ? extends Object> tags) {
        // A missing key leaves the CnameConfig tags out. A value of another type under this key
        // throws ClassCastException.
        Object obj1 = tags.get(CnameConfig.class);
        if (obj1 == null) {
            obj1 = null;
        } else {
            obj1 = CnameConfig.class.cast(obj1);
        }

        CnameConfig cnameConfig = (CnameConfig) obj1;
        if (cnameConfig != null) {
            dnsTags.put("CnameConfig", cnameConfig);
            // Stored as the integer 1 or 0, unlike the string "1"/"0" flags below.
            dnsTags.put("isForceHuoshan", cnameConfig.getForceChange() ? 1 : 0);
        }

        Object obj2 = tags.get(DcdnDnsResults.class);
        if (obj2 == null) {
            obj2 = null;
        } else {
            obj2 = DcdnDnsResults.class.cast(obj2);
        }

        DcdnDnsResults results = (DcdnDnsResults) obj2;
        if (results != null) {
            Dns.Result dcdnRst = results.getDcdnIpList();
            if (dcdnRst != null) {
                dnsTags.put("dcdnIpList", dcdnRst.addresses());
            }
            Dns.Result ddosResult = results.getDdosIpList();
            if (ddosResult != null) {
                dnsTags.put("ddosIpList", ddosResult.addresses());
            }
        }

        dnsTags.put("ipAllFailed", DcdnEventListener.connectionFailed ? "1" : "0");
        dnsTags.put("isRecovery", DcdnRollbackMonitor.failedRecoveryNew ? "1" : "0");

        // The same map object is stored on every call, so keys from an earlier call stay unless a
        // later call overwrites them.
        call.extras().put("apmProp-dnsTags", dnsTags);
    }

    public final void recordTcpTags(@NotNull Call call, boolean ddosBackup) {

        tcpTags.put("ddosBackup", ddosBackup ? "1" : "0");
        // Inverted: fastFallback true is recorded as "0". The cast throws ClassCastException for a
        // Call that is not a RealCall.
        tcpTags.put("unUseHappyEyeball", ((RealCall) call).fastFallback().booleanValue() ? "0" : "1");
        tcpTags.put("threadCount", ((RealCall) call).happyThreadCountWhenConnecting());

        call.extras().put("apmProp-tcpTags", tcpTags);
    }

}
