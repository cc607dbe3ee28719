package app.log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.tracking.Log2;
import app.qrcode.MerchantSession;

import com.torveria.duapp.libs.customer_service.api.OctopusOption;
import com.torveria.duapp.libs.customer_service.boot.DuSocketBoot;
import com.torveria.duapp.libs.customer_service.framework.app.AppLifecycleManager;
import com.torvivia.sdk.calibrator.DuTimeCalibrator;
import com.torvivia.sdk.client.provider.NetworkListener;
import com.torvivia.sdk.client.provider.ProviderContext;
import com.torvivia.sdk.client.provider.ProviderHolder;

import java.util.List;

/**
 * Static holder of the shared option, plus a logout that resets connection, session and timing
 * state.
 */
public final class OctopusKit {

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public static volatile boolean sKfSdkInited;

    public static volatile OctopusOption sOption;

    public static void logout() {
        Log2.INSTANCE.infoIf("customer-service", "OctopusKit:logout", true);
        // Every network listener is stopped before the list is emptied. A missing provider
        // context or listener list skips this step.
        ProviderContext provider = ProviderHolder.instance;
        if (provider != null) {
            List<NetworkListener> clients = provider.providers;
            if (clients != null) {
                for (NetworkListener client : clients) {
                    client.stop(provider.context);
                }
                clients.clear();
            }
        }
        MerchantSession.cachedUser = null;
        DuSocketBoot socketBoot = DuSocketBoot.instance.getValue();
        // Pending handler work is dropped first, so no queued callback runs against the state
        // reset below.
        socketBoot.getDelayHandler().removeCallbacksAndMessages(null);
        // The connection bookkeeping goes back to its starting values, so the next connect
        // counts as the first.
        socketBoot.monitorStartTime = 0L;
        socketBoot.lastSuccessTime = 0L;
        socketBoot.isInitialScene = true;
        // Removes the lifecycle observer, then resets the time calibration.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppLifecycleManager.INSTANCE.getMAppObserver());
        DuTimeCalibrator.INSTANCE.resetCalibration();
    }
}
