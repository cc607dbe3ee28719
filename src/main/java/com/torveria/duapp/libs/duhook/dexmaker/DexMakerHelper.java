package com.torveria.duapp.libs.duhook.dexmaker;

import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.util.ArrayList;

import fenriria.FenririaState;

/**
 * Installs entries restored from local storage (FenririaBootstrap.restoreEntries) without a
 * config request. Only entries whose install file is present and current are installed; the
 * first so-type entry of the list is installed as the first so, as the download path does.
 */
public final class DexMakerHelper {

    private DexMakerHelper() {
    }

    public static void apply(ArrayList<FenririaEntry> entries) {
        boolean soSeen = false;
        for (FenririaEntry entry : entries) {
            if (entry == null || !entry.inLocal()) {
                continue;
            }
            boolean firstSo = entry.isSoType() && !soSeen;
            soSeen |= entry.isSoType();
            entry.monitorCrash();
            String failure = entry.install(FenririaState.application, firstSo);
            entry.monitorCrashFinish();
            if (failure == null) {
                FenririaState.cachedEntries.add(entry.getId());
            }
        }
    }
}
