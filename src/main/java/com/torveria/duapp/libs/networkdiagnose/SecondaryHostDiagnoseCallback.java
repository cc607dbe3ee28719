/*
 * Reports each host-diagnosis result to NetworkDiagnosis.reportResult as a NetworkDiagnoseResult.
 * The report carries the captured type, host, ip and trace id, a running number, and the result in
 * the second of its two maps.
 */
package com.torveria.duapp.libs.networkdiagnose;

import com.torveria.duapp.libs.networkdiagnose.tasks.DiagnosisHostTask;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class SecondaryHostDiagnoseCallback implements DiagnosisHostTask.ResultListener {
    /**
     * Counter supplied by the creator. incrementAndGet is atomic, so with a fresh counter
     * concurrent results still get distinct numbers 1, 2, 3 in arrival order.
     */
    public final AtomicInteger $count;
    public final int $type;
    public final String $host;
    public final String $ip;
    public final String $traceId;

    public SecondaryHostDiagnoseCallback(AtomicInteger atomicInteger, int i, String str, String str2, String str3) {
        this.$count = atomicInteger;
        this.$type = i;
        this.$host = str;
        this.$ip = str2;
        this.$traceId = str3;
    }

    @Override
    public final void onResult(@NotNull String str, @NotNull DiagnosisHostTask.Result result) {
        int incrementAndGet = this.$count.incrementAndGet();
        NetworkDiagnosis networkDiagnosis = NetworkDiagnosis.INSTANCE;
        // The one-entry map is keyed by the string passed to onResult and passed in the second map
        // position, with the first map empty. HostDiagnoseCallback does the opposite.
        Map mapOf = MapsKt.mapOf(TuplesKt.to(str, result));
        NetworkDiagnoseResult diagnoseResult = new NetworkDiagnoseResult(this.$type, this.$host, this.$ip, this.$traceId, null, MapsKt.emptyMap(), mapOf, null, null, false,
                incrementAndGet);
        NetworkDiagnosis.reportResult(diagnoseResult);
    }
}
