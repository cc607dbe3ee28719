package app.log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.tracking.Log2;
import app.qrcode.MerchantSession;

import com.torveria.duapp.libs.customer_service.api.OctopusOption;
import com.torveria.duapp.libs.customer_service.boot.DuSocketBoot;
import com.torveria.duapp.libs.customer_service.framework.app.AppLifecycleManager;
import com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava.CompositeDisposableHelper;
import com.torveria.duapp.libs.customer_service.ubt.UlcReportMonitor;
import com.torvivia.sdk.calibrator.DuTimeCalibrator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;

/**
 * Static holder of the shared option, plus a logout that resets connection, session and timing
 * state.
 */
public final class OctopusKit {

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public static volatile boolean initialized;

    public static volatile OctopusOption option;

    public static void logout() {
        Log2.log("customer-service", "OctopusKit:logout", true);
        // Every client in the list is handled before the list is emptied. A null provider or a
        // null list skips this step.
        com.torvivia.sdk.client.provider.e provider = com.torvivia.sdk.client.provider.f_2.a;
        if (provider != null) {
            List<com.torvivia.sdk.client.provider.d_2> clients = provider.b;
            if (clients != null) {
                for (com.torvivia.sdk.client.provider.d_2 client : clients) {
                    client.b(provider.a);
                }
                clients.clear();
            }
        }
        com.torvivia.sdk.d_2.c.b.d();
        MerchantSession.instance = null;
        DuSocketBoot socketBoot = (DuSocketBoot) DuSocketBoot.lazyInstance.getValue();
        // Pending handler work is dropped first, so no queued callback runs against the state
        // reset below.
        socketBoot.getHandler().removeCallbacksAndMessages(null);
        socketBoot.stopped = true;
        // The connection fields go back to their starting values, so the next connect counts as
        // the first.
        socketBoot.connectStartTime = 0L;
        socketBoot.lastConnectTime = 0L;
        socketBoot.firstConnect = true;
        socketBoot.connecting = false;
        Lazy lazyObserver = AppLifecycleManager.lazyObserver;
        // Removes the lifecycle observer, then resets the disposables, time offset and calibration
        // flag. The lazySet writes become visible to other threads eventually, not at once.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppLifecycleManager.getObserver());
        ((CompositeDisposable) socketBoot.getDisposableHelper().lazyDisposable.getValue()).d();
        ((AtomicLong) DuTimeCalibrator.lazyTimeOffset.getValue()).lazySet(0L);
        ((AtomicBoolean) DuTimeCalibrator.lazyCalibrated.getValue()).lazySet(false);
        ((CompositeDisposable) ((CompositeDisposableHelper) ((UlcReportMonitor) UlcReportMonitor.lazyInstance.getValue()).lazyDisposableHelper
                .getValue()).lazyDisposable.getValue()).d();
    }
}
