/*
 * Keeps the latest brand subscription state from global EventBus events. Each event stores a
 * (subscribed, timestamp) pair under its brand id, then pushes the brand id and timestamp into two
 * state flows that observers can collect. Timestamps count milliseconds since app initialization,
 * not wall-clock time. The instance registers itself as a subscriber when it is constructed.
 */
package search.brand;

import app.router.ServiceLocator;

import com.torveria.duapp.common.event.MallBrandSubscribeGlobalStateEvent;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class BrandSubscribeStateHolder {
    @NotNull
    public final MutableStateFlow<Long> latestBrandId;
    /**
     * Maps a Long brand id to a Pair of the subscribed flag and the relative update time; a
     * repeated brand id overwrites its earlier pair.
     */
    @NotNull
    public final LinkedHashMap subscribeStates;
    @NotNull
    public final MutableStateFlow<Long> lastUpdateTime;


    public BrandSubscribeStateHolder() {
        Long initialValue = 0L;
        this.latestBrandId = StateFlowKt.MutableStateFlow(initialValue);
        this.subscribeStates = new LinkedHashMap<>();
        this.lastUpdateTime = StateFlowKt.MutableStateFlow(initialValue);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onBrandSubscribeStatusChanged(@NotNull MallBrandSubscribeGlobalStateEvent event) {
        long brandId = event.getBrandId();
        boolean subscribeState = event.getSubscribeState();
        // If init time is 4,000 and now is 10,000, the stored time is 6,000.
        long currentTime = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime();
        this.subscribeStates.put(brandId, new Pair<>(subscribeState, currentTime));
        this.latestBrandId.setValue(brandId);
        // The timestamp usually differs on every event, so this flow still emits when the same
        // brand id repeats and the latestBrandId StateFlow, holding an equal value, does not.
        this.lastUpdateTime.setValue(currentTime);
    }
}
