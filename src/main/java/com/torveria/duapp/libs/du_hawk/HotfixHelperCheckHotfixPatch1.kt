package com.torveria.duapp.libs.du_hawk

import android.content.Context
import com.torveria.duapp.common.helper.DuThreadPool

private class HotfixHelperCheckHotfixPatch1(private val context: Context) :
    (List<Pair<HawkDsl.HawkHotfixLocalStrategy, String>>, List<Pair<HawkDsl.HawkHotfixRemoteStrategy, String>>) -> Unit {
    override fun invoke(local: List<Pair<HawkDsl.HawkHotfixLocalStrategy, String>>, remote: List<Pair<HawkDsl.HawkHotfixRemoteStrategy, String>>) {
        // Installation runs on DuThreadPool, so invoke returns without waiting for it.
        DuThreadPool.execute(HawkHotfixInstaller(context, local, remote))
    }
}
