/*
 * Builds a 128dp-wide contact popup that uses AddressEditContactPopupAdapter in place of a module
 * adapter. The constructor inflates the contact-popup binding and makes the window as high as its
 * content, transparent, non-focusable and dismissed by an outside touch. It then attaches the
 * adapter to the RecyclerView with a vertical LinearLayoutManager and gives it the contact-select
 * listener. contactList starts empty and is not handed to the adapter here.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditContactPopupAdapter;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditContactPopupBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.display.ScreenUtils;

public final class AddressEditContactSmallPopupWindow extends BasePopupWindowV2 {
    @Nullable
    public final AddressEditContactPopupAdapter adapter;
    @NotNull
    public final LayoutAddressEditContactPopupBinding binding;
    @NotNull
    public final ArrayList contactList;
    public final int itemSpacing;
    /** Height of the bubble arrow: the 6dp that BubbleFrameLayout draws; PopupPositionRunnable pads by it. */
    public final int arrowHeight = ScreenUtils.dpToPx(6);

    public AddressEditContactSmallPopupWindow(@NotNull Context context, @NotNull AddressEditContactPopupAdapter.ContactSelectListener contactSelectListener) {
        LayoutAddressEditContactPopupBinding layoutAddressEditContactPopupBinding = LayoutAddressEditContactPopupBinding.inflate(LayoutInflater.from(context));
        this.binding = layoutAddressEditContactPopupBinding;
        this.contactList = new ArrayList();
        this.itemSpacing = ScreenUtils.dpToPx(8);
        setContentView(layoutAddressEditContactPopupBinding.rootView);
        setWidth(ScreenUtils.dpToPx(128));
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setOutsideTouchable(true);
        // The adapter receives only the context. The listener is written to its field after
        // setAdapter, so until that line runs the adapter has no listener from this class.
        AddressEditContactPopupAdapter addressEditContactPopupAdapter = new AddressEditContactPopupAdapter(context);
        this.adapter = addressEditContactPopupAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = layoutAddressEditContactPopupBinding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(addressEditContactPopupAdapter);
        if (addressEditContactPopupAdapter != null) {
            addressEditContactPopupAdapter.listener = contactSelectListener;
        }
    }
}
