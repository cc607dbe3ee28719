/*
 * Holds direct references to the views of a bill list screen: a LinearLayout root with a channel
 * filter view, an image, an inner LinearLayout, a tab layout, two text views and a ViewPager. Its
 * only constructor takes every view ready-made, so whoever builds it must look each one up first,
 * in the parameter order shown.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torveria.duapp.modules.du_mall_common.widget.MallTabLayout;
import com.torveria.duapp.modules.tcc.view.BillChannelFilterView;

public final class ActivityBillListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BillChannelFilterView channelFilterView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final MallTabLayout tabLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ViewPager viewPager;

    public ActivityBillListBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull BillChannelFilterView channelFilterView, @NonNull ImageView imageView,
                                    @NonNull LinearLayout containerLayout, @NonNull MallTabLayout tabLayout, @NonNull TextView firstTextView,
                                    @NonNull TextView secondTextView, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.channelFilterView = channelFilterView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the LinearLayout passed first to the constructor, the view to attach to a parent or
     * set as content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
