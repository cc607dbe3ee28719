/*
 * Builds a popup that lists UsersAddressModel entries in a max-height RecyclerView driven by a
 * NormalModuleAdapter. The constructor inflates the binding and makes the window 181dp wide, as
 * high as its content, with a transparent background. It then registers a row view for
 * UsersAddressModel through AddressEditContactPopupWindowInitViewFunction, which receives this
 * window. contactList starts empty. The exposure helper is created lazily on first access, so the
 * constructor does not build it.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.component.recyclerview.LinearLayoutDecoration;
import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditContactPopupAdapter;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditContactPopupBinding;
import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import app.display.ScreenUtils;

public final class AddressEditContactPopupWindow extends BasePopupWindowV2 {
    @NotNull
    public final LayoutAddressEditContactPopupBinding binding;
    @NotNull
    public final ArrayList contactList;
    @NotNull
    public final Context context;
    @NotNull
    public final NormalModuleAdapter adapter;
    /**
     * Kotlin Lazy holder: the helper function runs once, on the first getValue, and later calls
     * return the cached result.
     */
    @NotNull
    public final Lazy exposureHelper$delegate;
    public final int itemSpacing;
    /** Height of the bubble arrow: the 6dp that BubbleFrameLayout draws; PopupPositionRunnable pads by it. */
    public final int arrowHeight = ScreenUtils.dpToPx(6);
    @NotNull
    public final AddressEditContactPopupAdapter.ContactSelectListener listener;

    public AddressEditContactPopupWindow(@NotNull Context context, @NotNull AddressEditContactPopupAdapter.ContactSelectListener listener) {
        this.context = context;
        this.listener = listener;
        LayoutAddressEditContactPopupBinding layoutAddressEditContactPopupBinding = LayoutAddressEditContactPopupBinding.inflate(LayoutInflater.from(context));
        this.binding = layoutAddressEditContactPopupBinding;
        this.contactList = new ArrayList();
        this.adapter = new NormalModuleAdapter(false, 0);
        this.exposureHelper$delegate = LazyKt.lazy(new AddressEditContactPopupWindowExposureHelperFunction(this));
        this.itemSpacing = ScreenUtils.dpToPx(8);
        // With setFocusable(false), focus and the keyboard stay with the window underneath.
        // setOutsideTouchable(true) lets a touch outside the popup dismiss it.
        setContentView(layoutAddressEditContactPopupBinding.rootView);
        setWidth(ScreenUtils.dpToPx(181));
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setOutsideTouchable(true);
        int dpToPx = ScreenUtils.dpToPx(12f);
        int dpToPx2 = ScreenUtils.dpToPx(12f);
        MallMaxHeightRecyclerView mallMaxHeightRecyclerView = layoutAddressEditContactPopupBinding.recyclerView;
        // 12dp of horizontal padding on both sides and none at top or bottom insets the rows from
        // the popup edges.
        mallMaxHeightRecyclerView.setPadding(dpToPx, 0, dpToPx2, 0);
        AddressEditContactPopupWindowInitViewFunction addressEditContactPopupWindow$initView$1 = new AddressEditContactPopupWindowInitViewFunction(this);
        NormalModuleAdapter normalModuleAdapter = this.adapter;
        // Rows for UsersAddressModel items are built by the init-view function created just above,
        // which holds a reference to this window.
        normalModuleAdapter.getDelegate().registerView(UsersAddressModel.class, 1, null, -1, true, null, null, null, null, addressEditContactPopupWindow$initView$1);
        mallMaxHeightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mallMaxHeightRecyclerView.setAdapter(normalModuleAdapter);
        // Draws a 0.5dp divider between rows, with its color taken from a color resource through
        // ContextCompat.
        mallMaxHeightRecyclerView.addItemDecoration(new LinearLayoutDecoration(ScreenUtils.dpToPx(0.5f), ContextCompat.getColor(context, 2131099951), 0));
    }
}
