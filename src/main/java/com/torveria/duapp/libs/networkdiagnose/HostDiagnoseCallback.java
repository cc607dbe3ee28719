/*
 * Reports each single host-diagnosis result to NetworkDiagnosis.reportResult. The report is a
 * NetworkDiagnoseResult carrying the type, host, ip and trace id captured at construction, plus a
 * running result number.
 */
package com.torveria.duapp.libs.networkdiagnose;

import com.torveria.duapp.libs.networkdiagnose.tasks.DiagnosisHostTask;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class HostDiagnoseCallback implements DiagnosisHostTask.ResultListener {
    /**
     * Counter supplied by the creator. incrementAndGet is atomic, so with a fresh counter the
     * first result gets 1 and the second 2, even when results arrive on different threads.
     */
    public final AtomicInteger $count;
    public final int $type;
    public final String $host;
    public final String $ip;
    public final String $traceId;

    public HostDiagnoseCallback(AtomicInteger atomicInteger, int i, String str, String str2, String str3) {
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
        // The result goes into the first of the two maps, keyed by the string passed to onResult,
        // and the second map stays empty. SecondaryHostDiagnoseCallback fills the maps the other
        // way round.
        Map mapOf = MapsKt.mapOf(TuplesKt.to(str, result));
        NetworkDiagnoseResult diagnoseResult = new NetworkDiagnoseResult(this.$type, this.$host, this.$ip, this.$traceId, null, mapOf, MapsKt.emptyMap(), null, null, false,
                incrementAndGet);
        NetworkDiagnosis.reportResult(diagnoseResult);
    }
}
