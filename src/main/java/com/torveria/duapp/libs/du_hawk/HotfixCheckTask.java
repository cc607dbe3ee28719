/*
 * Uses remote config to decide whether this device loads a hotfix patch. If it does, it asks
 * Fenriria to load the patch for the device ABI, passing the two hotfix helper callbacks.
 */
package com.torveria.duapp.libs.du_hawk;

import android.content.Context;

import app.fenriria.abi.AbiSupport;
import appinfo.AppInfoUtils2;
import app.config2.ConfigCenter;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.fenriria.Fenriria;

public final class HotfixCheckTask implements Runnable {
    public final Context $context;

    public HotfixCheckTask(Context context) {
        this.$context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.$context;
        // The configured share for this app version is compared with a random value. For example,
        // a share of 0.3 loads the patch whenever getRandom is below 0.3, while the 0.0 default
        // loads only for a value below zero.
        if (RemoteConfigHelper.getDouble(0.0d, "hawk", "hotfixRange_" + AppInfoUtils2.getAppVersion(context)) > ConfigCenter.getConfig().getRandom()) {
            String str = AbiSupport.use64BitAbi() ? "b908d26b5be5072825268d8b3dedb990" : "9b73ba45db35ca57180a2f03587f0604";
            Fenriria.Companion.load(false, context, new HotfixHelperCheckHotfixPatch1(context), HotfixHelperCheckHotfixPatch2Kt.getHotfixHelperCheckHotfixPatch2(),
                    str);
        }
    }
}
