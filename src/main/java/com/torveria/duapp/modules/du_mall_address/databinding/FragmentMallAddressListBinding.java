/*
 * Holds typed references to an address list fragment's views: a ViewStub, a top notice binding, a
 * RecyclerView and a refresh layout, under a LinearLayout root. All of them are passed in by the
 * caller through the constructor.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class FragmentMallAddressListBinding implements ViewBinding {
    @NonNull
    public final DuSmartLayout smartLayout;
    /**
     * Inflating a ViewStub replaces it in the hierarchy, yet this field still refers to the stub,
     * not to the inflated view.
     */
    @NonNull
    public final ViewStub stubView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutAddressManagerTopNotifyBinding topNotify;

    public FragmentMallAddressListBinding(@NonNull LinearLayout rootView, @NonNull ViewStub stubView, @NonNull LayoutAddressManagerTopNotifyBinding topNotify, @NonNull RecyclerView recyclerView, @NonNull DuSmartLayout smartLayout) {
        this.rootView = rootView;
        this.stubView = stubView;
        this.topNotify = topNotify;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
