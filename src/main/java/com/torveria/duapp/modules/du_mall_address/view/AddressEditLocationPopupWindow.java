/*
 * Builds a 181dp-wide popup that lists location choices through AddressEditLocationPopupAdapter,
 * which receives the context and an optional AddressComponentModel. The layout is inflated by
 * resource id, and its RecyclerView is looked up before any state is set. If that child is
 * missing, the constructor throws NullPointerException naming the resource. Unlike the contact
 * popups, this one is focusable, so it takes input focus while shown.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditLocationPopupAdapter;
import com.torveria.model.location.AddressComponentModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.display.ScreenUtils;

public final class AddressEditLocationPopupWindow extends BasePopupWindowV2 {
    @Nullable
    public final AddressEditLocationPopupAdapter adapter;
    @NotNull
    public final ArrayList locationList;

    public AddressEditLocationPopupWindow(@NotNull Context context, @NotNull AddressEditLocationPopupAdapter.LocationSelectListener locationSelectListener, @Nullable AddressComponentModel addressComponentModel) {
        View inflate = LayoutInflater.from(context).inflate(2131493705, null, false);
        int i = R.id.recyclerView;
        // findChildViewById returns null when the id isn't among the inflated views, which sends
        // control to the throw at the end.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            this.locationList = new ArrayList();
            setContentView((FrameLayout) inflate);
            setWidth(ScreenUtils.dpToPx(181));
            setHeight(-2);
            setBackgroundDrawable(new ColorDrawable(0));
            setFocusable(true);
            setOutsideTouchable(true);
            AddressEditLocationPopupAdapter addressEditLocationPopupAdapter = new AddressEditLocationPopupAdapter(context, addressComponentModel);
            this.adapter = addressEditLocationPopupAdapter;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(addressEditLocationPopupAdapter);
            if (addressEditLocationPopupAdapter != null) {
                addressEditLocationPopupAdapter.listener = locationSelectListener;
                return;
            }
            return;
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
