/*
 * Holds appointment status for exhibition banners, with one MutableStateFlow per
 * BrandExhibitionBannerKey built from a spu id and an appointment purchase number. Appointment
 * events from EventBus are handled on the main thread, mapped to 1 or 0, and written to the
 * banner's flow. Each write pairs the status with the brand holder's last update time, read from
 * the view model. Flows are created on first lookup, so UI code can collect a banner's flow before
 * any event arrives.
 */
package search.brand;

import com.torveria.duapp.common.event.MallAppointmentStatusEvent;
import com.torveria.duapp.libs.common_search.model.BrandExhibitionBannerKey;
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.log2.AppLogger;

/**
 * 品牌预约状态管理
 */
public final class SearchBrandStatusManager {
    @NotNull
    public final CommonSearchResultViewModel viewModel;

    @NotNull
    public final LinkedHashMap bannerStatusMap;

    public SearchBrandStatusManager(@NotNull CommonSearchResultViewModel viewModel) {
        this.viewModel = viewModel;
        EventBus.getDefault().register(this);
        this.bannerStatusMap = new LinkedHashMap<>();
    }

    public final MutableStateFlow<Pair<Long, Integer>> getBannerStatusFlow(BrandExhibitionBannerKey bannerKey) {
        LinkedHashMap bannerStatusMap = this.bannerStatusMap;
        Object statusFlow = bannerStatusMap.get(bannerKey);
        if (statusFlow == null) {
            // The pair (-1, -1) marks a banner with no status yet; the event handler only writes 0
            // or 1.
            statusFlow = StateFlowKt.MutableStateFlow(TuplesKt.to(-1L, -1));
            bannerStatusMap.put(bannerKey, statusFlow);
        }
        return (MutableStateFlow<Pair<Long, Integer>>) statusFlow;
    }

    /**
     * 更新状态
     *
     * @param bannerKey     品牌横幅标识
     * @param appointStatus 预约状态
     */
    public final void updateBannerStatus(@NotNull BrandExhibitionBannerKey bannerKey, int appointStatus) {
        // Because the status is paired with a time, a new time re-emits even when the status
        // repeats; an equal time and status gives an equal pair, which the StateFlow does not
        // emit.
        this.getBannerStatusFlow(bannerKey).setValue(TuplesKt.to(viewModel.getBrandSubscribeStateHolder().lastUpdateTime.getValue(), appointStatus));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void handleAppointmentEvent(@NotNull MallAppointmentStatusEvent event) {
        BrandExhibitionBannerKey bannerKey = new BrandExhibitionBannerKey(event.getSpuId(), event.getAppointmentPurchaseNo());
        String message = "handleAppointmentEvent() bannerKey: " + bannerKey;
        AppLogger.tag("SearchBrandStatusManager").error(message);
        this.updateBannerStatus(bannerKey, event.getAppointStatus() ? 1 : 0);
    }
}
