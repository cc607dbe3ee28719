/*
 * Lifecycle Observer for an AlConfirmOrderItemView. On any change it ignores the emitted value and
 * forwards the view's own current address widget data to its listener's onSelectClick.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel;

public final class AddressWidgetObserver implements Observer {
    public final AlConfirmOrderItemView itemView;

    public AddressWidgetObserver(AlConfirmOrderItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onChanged(Object o) {
        AlAddressWidgetModel data = itemView.getData();
        // If the view has no data, the change is dropped and the listener is not called.
        if (data != null) {
            int SCENE_TYPE = AlConfirmOrderItemView.DEFAULT_POSITION;

            ModuleAdapterDelegateKt.getGroupPosition(this.itemView);

            this.itemView.getListener().onSelectClick(data);
        }

    }
}
