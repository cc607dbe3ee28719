package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.ActivityResultLauncher;

import report.ErrorReporter;
import com.torveria.duapp.libs.nativecryptohook.CryptoLogger;
import com.torveria.duapp.libs.nativecryptohook.NativeCryptoHook;
import com.torveria.duapp.modules.du_mall_account.ui.ExtractRestrictActivity;
import com.torveria.duapp.modules.du_mall_account.ui.NormalPaySuccessActivity;
import com.torveria.duapp.modules.router.service.IPayService;

import app.callback.BooleanCallback;
import executor.TaskExecutor;
import app.thread.NamedThread;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * One dispatcher serves three callbacks, and target must match the callback used. It is a
 * NativeCryptoHookManager for the watch dog, an ExtractRestrictActivity for onResult, and a
 * Function1 for onFailure. Any other type throws ClassCastException.
 */
public final class CallbackDispatcher implements NativeCryptoHookManager.FailRateInterceptor.FailRateCallback,
        BooleanCallback, IPayService.ResultCallback {
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    public void onWatchDogCallback(double failRate, int curFail, int curTotal,
                                   double baseline, HashMap eventMap) {
        NativeCryptoHookManager manager = (NativeCryptoHookManager) this.target;
        int flags = NativeCryptoHook.getFlags();
        // Bit 0x2 marks the hook as open and bit 0x8 selects v2 in the report.
        boolean hookOpen = (flags & 2) != 0;
        boolean useV2 = (flags & 8) != 0;
        // Rates are formatted to one decimal place, so 12.345 becomes "12.3".
        Pair failRatePair = new Pair("String2", String.format("%.1f", failRate));
        Pair curFailPair = new Pair("Long1", String.valueOf(curFail));
        Pair curTotalPair = new Pair("Long2", String.valueOf(curTotal));
        Pair hookOpenPair = new Pair("Long3", String.valueOf(hookOpen ? 1 : 0));
        Pair baselinePair = new Pair("String3",
                String.format("%.1f", baseline));
        Pair eventPair = new Pair("String4",
                new JSONObject(eventMap).toString());
        Pair versionPair = new Pair("String5", useV2 ? "v2" : "v1");
        NativeCryptoHookManager.reportHookError("watch_dog_callback", failRatePair, curFailPair,
                curTotalPair, hookOpenPair, baselinePair, eventPair, versionPair);
        String msg = String.format("okHttpWatchDogCallback flags: %d hook.open: %s",
                Integer.valueOf(flags), Boolean.valueOf(hookOpen));
        CryptoLogger logger = manager.hookListener;
        logger.i(msg);
        // Uninstall happens only while the hook is open. It runs on a new thread through
        // CallbackRunnable type 0, not on the callback's thread.
        if (hookOpen) {
            logger.i("okHttpWatchDogCallback trigger uninstall");
            // Uninstalls the hook on a separate thread.
            TaskExecutor.start(new NamedThread(new CallbackRunnable(manager, 0),
                    "\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.arch.NativeCryptoHookTask"),
                    "\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.arch.NativeCryptoHookTask");
        }
    }

    @Override
    public void onResult(boolean isSuccess) {
        // A failed result launches nothing.
        if (isSuccess) {
            ExtractRestrictActivity activity = (ExtractRestrictActivity) this.target;
            ActivityResultLauncher<Intent> launcher = activity.getResultLauncher();
            launcher.launch(new Intent(activity, NormalPaySuccessActivity.class));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((Function1) this.target).invoke(Boolean.FALSE);
        // False is delivered to the callback before reporting. A null message is reported as "".
        String message = exception.getMessage();
        ErrorReporter.DEFAULT.report("CallbackDispatcher", message == null ? "" : message, exception);
    }
}
