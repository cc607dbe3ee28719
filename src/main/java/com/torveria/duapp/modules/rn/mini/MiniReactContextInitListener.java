/*
 * Runs once a React context has been created for a mini host. It saves the context on the host,
 * then runs the queued task lists of minis whose bundles are no longer waiting to load, and
 * removes those lists. Lists for keys still in host.miniKeys stay queued until a later pass.
 */
package com.torveria.duapp.modules.rn.mini;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiniReactContextInitListener implements ReactInstanceEventListener {

    public final MiniReactNativeHost host;

    public MiniReactContextInitListener(MiniReactNativeHost host) {
        this.host = host;
    }

    @Override
    public final void onReactContextInitialized(ReactContext context) {
        MiniLog.verbose("MiniReactNativeHost", "onReactContextInitialized " + host.mainMiniKey);
        host.reactContext = context;
        // The check fails off the UI thread, so pendingTasks is only read and changed on the UI
        // thread here.
        UiThreadUtil.assertOnUiThread();
        ArrayList<MiniKey> finished = new ArrayList();
        // Run queued tasks for every mini whose bundle is no longer waiting to be loaded
        for (Map.Entry<MiniKey, ? extends List<Function1<ReactContext, Unit>>> entry : host.pendingTasks.entrySet()) {
            MiniKey key = entry.getKey();
            List<Function1<ReactContext, Unit>> taskList = entry.getValue();
            // MiniBundleLoader clears miniKeys only after all queued bundles load, so a key still
            // listed means its script is not in the context yet.
            if (host.miniKeys.contains(key)) {
                continue;
            }
            MiniLog.verbose("MiniReactNativeHost", "runMiniTasks miniKey:" + key);
            for (Function1<ReactContext, Unit> func : taskList) {
                func.invoke(context);
            }
            finished.add(key);
        }
        // Finished keys are removed after iteration, because removing entries inside the entrySet
        // loop would break the iterator.
        for (MiniKey key : finished) {
            UiThreadUtil.assertOnUiThread();
            host.pendingTasks.remove(key);
        }
    }
}
