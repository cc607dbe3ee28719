/*
 * Binds activity_ma_wx_score_setting: a PlaceholderLayout, an MTabLayout and a ViewPager2 under a
 * LinearLayout root. inflate creates the tree without attaching it, adds the root to parent if
 * asked, then delegates to bind. bind finds each child by id and passes them to the constructor in
 * declaration order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

public final class ActivityMaWxScoreSettingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final MTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMaWxScoreSettingBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull PlaceholderLayout placeholderLayout,
                                           @NonNull MTabLayout tabLayout,
                                           @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.placeholderLayout = placeholderLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView.
     */
    @NonNull
    public static ActivityMaWxScoreSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_ma_wx_score_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_ma_wx_score_setting's views (ids are the field names). */
    @NonNull
    public static ActivityMaWxScoreSettingBinding bind(@NonNull View rootView) {
        // Each lookup is a plain findViewById cast to the field type. An id absent from rootView's
        // subtree is stored as null without an error, and a view of another type throws
        // ClassCastException.
        return new ActivityMaWxScoreSettingBinding((LinearLayout) rootView, (PlaceholderLayout) rootView.findViewById(com.melnetec.seller.R.id.placeholderLayout), (MTabLayout) rootView.findViewById(com.melnetec.seller.R.id.tabLayout), (ViewPager2) rootView.findViewById(com.melnetec.seller.R.id.viewPager));
    }
}
