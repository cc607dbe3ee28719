package com.torveria.duapp.modules.du_mall_address.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/** The views of activity_addr_edit_v2, which AddressEditActivityV2 finds and binds itself. */
public final class ActivityAddrEditV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeTextView btSave;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final RecyclerView rvAddressForm;
    @NonNull
    public final FrameLayout saveContainer;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView tvAddressDesc;
    @NonNull
    public final TextView tvAddressErrorTip;
    @NonNull
    public final TextView tvInsureEditHint;
    @NonNull
    public final TextView tvRight;

    public ActivityAddrEditV2Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btSave,
            @NonNull LinearLayout llRight, @NonNull RecyclerView rvAddressForm, @NonNull FrameLayout saveContainer,
            @NonNull NestedScrollView scrollContainer, @NonNull TextView tvAddressDesc,
            @NonNull TextView tvAddressErrorTip, @NonNull TextView tvInsureEditHint, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.llRight = llRight;
        this.rvAddressForm = rvAddressForm;
        this.saveContainer = saveContainer;
        this.scrollContainer = scrollContainer;
        this.tvAddressDesc = tvAddressDesc;
        this.tvAddressErrorTip = tvAddressErrorTip;
        this.tvInsureEditHint = tvInsureEditHint;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
