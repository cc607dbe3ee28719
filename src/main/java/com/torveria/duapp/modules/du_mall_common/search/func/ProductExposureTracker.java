/*
 * An exposure callback for product items that posts a sensor event on the view model's flow bus
 * each time it is invoked. The event holds the item and its layout position, true in the third
 * slot and the pending "all" list as JSON. It also holds sortName and the lineShowNumLiveData
 * value through intOrZero. The only difference from ProductClickTracker's event is that third
 * argument.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchProductItemSensorEvent;
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils;
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusCore;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * 通用搜索结果页功能模块-商品曝光埋点
 */
public final class ProductExposureTracker implements Function2<BaseProductItemModel, ValueObserver<BaseProductItemModel>, Unit> {
    /**
     * Its view model supplies the bus, the params, the sort name and the lineShowNumLiveData
     * value, all read fresh on each invocation.
     */
    public final UniversalFeedFunc<BaseProductItemModel> feedFunc;

    public ProductExposureTracker(UniversalFeedFunc<BaseProductItemModel> feedFunc) {
        this.feedFunc = feedFunc;
    }

    @Override
    public Unit invoke(BaseProductItemModel data, @NotNull ValueObserver<BaseProductItemModel> holder) {
        // When flowBusCore is null, the exposure is dropped silently and Unit is still returned.
        FlowBusCore flowBus = feedFunc.getViewModel().flowBusCore;
        if (flowBus != null) {
            List list;
            // When pendingParams lacks "all", an empty list is used, so the JSON argument is never
            // built from null.
            flowBus.post(new UniSearchProductItemSensorEvent(data, ModuleAdapterDelegateKt.getLayoutPosition(holder), true,
                    GsonHelper.toJson((list = (List) feedFunc.getViewModel().pendingParams.get("all")) == null
                            ? CollectionsKt.emptyList() : list),
                    feedFunc.getViewModel().sortName,
                    NumberUtils.intOrZero(feedFunc.getViewModel().lineShowNumLiveData.getValue()))
            );
        }
        return Unit.INSTANCE;
    }
}
