/*
 * Receives crash monitor callbacks and acts only on ANR reports, turning the report map into an
 * APM event and then passing the map to CrashReportHelper.deleteDumpFile; the Java crash, native
 * log and native crash callbacks do nothing.
 */
package com.torveria.duapp.common.helper.apm;

import com.torveria.duapp.common.helper.ApmHelper;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import crash.TombstoneCallback;

public final class AnrReportListener implements TombstoneCallback {
    @Override
    public final void onJavaCrashReport(@Nullable HashMap hashMap) {
    }

    @Override
    public final void onAnrReport(@NotNull HashMap hashMap) {
        // The report is copied into a mutable map and built with log source "0" and module "anr",
        // and the dump is deleted only after the event has been filled.
        ApmHelper.fillImmediateParams(TombstoneFile.TombstoneFileFactory.buildReportMap("0", "anr", MapsKt.toMutableMap(hashMap)));
        CrashReportHelper.deleteDumpFile(hashMap);
    }

    @Override
    public final void onNativeCrashLog(@Nullable String str, @Nullable String str2) {
    }

    @Override
    public final void onNativeCrashReport(@Nullable HashMap hashMap) {
    }
}
