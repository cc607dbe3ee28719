/*
 * Makes a stretch of text clickable for an AlConfirmOrderItemView. A tap forwards the view's
 * current address widget data, if there is any, to the listener's onSelectClick, then records the
 * click with SensorsDataAutoTrackHelper.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel;

import org.jetbrains.annotations.NotNull;

public final class AddressWidgetClickableSpan extends ClickableSpan {
    public final AlConfirmOrderItemView itemView;

    public AddressWidgetClickableSpan(AlConfirmOrderItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        // Data is read when the tap happens, not when the span is made, so the listener gets
        // whatever the view holds at that moment.
        AlAddressWidgetModel data = this.itemView.getData();
        if (data != null) {
            int SCENE_TYPE = AlConfirmOrderItemView.DEFAULT_POSITION;

            ModuleAdapterDelegateKt.getGroupPosition(this.itemView);
            this.itemView.getListener().onSelectClick(data);
        }
        // Tracked on every tap, whether or not data was present.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * Not calling super keeps ClickableSpan's default link color and underline off the text, so it
     * keeps its normal look.
     */
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        // 以防有下划线
    }
}
