/*
 * Builds a popup whose width comes from the caller and whose rows show PoiInfoModel items through
 * a NormalModuleAdapter. The inflated layout must contain a MallMaxHeightRecyclerView; if it is
 * missing, the constructor throws NullPointerException with the resource name. The binding is
 * built by hand from the root and that view. Row views come from
 * AddressEditPoiPopupWindowInitViewFunction, which receives this window. The popup neither takes
 * focus nor closes on an outside touch.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditPoiPopupBinding;
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditPoiType;
import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView;
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration;
import com.torveria.model.location.PoiInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.display.ScreenUtils;

public final class AddressEditPoiPopupWindow extends BasePopupWindowV2 {
    @NotNull
    public final NormalModuleAdapter adapter;
    @Nullable
    public final Function2<AddressEditPoiType, PoiInfoModel, Unit> callback;
    @NotNull
    public final LayoutAddressEditPoiPopupBinding binding;
    @NotNull
    public final Context context;
    /**
     * Mutable and left null by the constructor until other code assigns it.
     */
    @Nullable
    public AddressEditPoiType selectedType;

    public AddressEditPoiPopupWindow(@NotNull Context context, int i, @Nullable Function2<? super AddressEditPoiType, ? super PoiInfoModel, Unit> function2) {
        this.context = context;
        // An unchecked cast from the wildcard parameter types. Generics are erased, so nothing is
        // checked at runtime.
        this.callback = (Function2<AddressEditPoiType, PoiInfoModel, Unit>) function2;
        View inflate = LayoutInflater.from(context).inflate(2131493706, null, false);
        int i2 = R.id.recyclerView;
        MallMaxHeightRecyclerView mallMaxHeightRecyclerView = (MallMaxHeightRecyclerView) ViewBindings.findChildViewById(inflate, i2);
        if (mallMaxHeightRecyclerView != null) {
            this.binding = new LayoutAddressEditPoiPopupBinding((FrameLayout) inflate, mallMaxHeightRecyclerView);
            this.adapter = new NormalModuleAdapter(false, 0);
            setContentView(inflate);
            setWidth(i);
            setBackgroundDrawable(new ColorDrawable(0));
            setFocusable(false);
            // With both flags false, touches outside go to the window below and do not dismiss
            // this popup.
            setOutsideTouchable(false);
            mallMaxHeightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The divider is 0.5dp high, with a Point of 20dp by 20dp and a fixed color int. The
            // two trailing false flags are passed as they stand.
            mallMaxHeightRecyclerView.addItemDecoration(new DuLinearDividerDecoration(context, 0, -921099, ScreenUtils.dpToPx(0.5f), new Point(ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(20f)), false, false));
            AddressEditPoiPopupWindowInitViewFunction addressEditPoiPopupWindow$initView$1 = new AddressEditPoiPopupWindowInitViewFunction(this);
            NormalModuleAdapter normalModuleAdapter = this.adapter;
            // The PoiInfoModel row view is registered before setAdapter, so the adapter already
            // holds it when the list attaches.
            normalModuleAdapter.getDelegate().registerView(PoiInfoModel.class, 1, null, -1, true, null, null, null, null, addressEditPoiPopupWindow$initView$1);
            mallMaxHeightRecyclerView.setAdapter(normalModuleAdapter);
            return;
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
