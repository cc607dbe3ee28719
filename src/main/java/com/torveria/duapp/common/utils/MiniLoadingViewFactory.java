/*
 * Supplies the loading view for mini pages by inflating the default layout, and carries a
 * blank-string check.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.rn.models.MiniOption;
import com.torveria.duapp.modules.rn.widgets.DefaultMiniLoadingView;

public final class MiniLoadingViewFactory implements app.mini.MiniLoadingViewFactory<DefaultMiniLoadingView> {
    @Override
    public DefaultMiniLoadingView createLoadingView(Context context, ViewGroup viewGroup, MiniOption miniOption) {
        // Inflated without attaching to the parent. The back icon is then hidden (View.GONE, 8)
        // for fragment-hosted pages and shown (View.VISIBLE, 0) otherwise.
        DefaultMiniLoadingView defaultMiniLoadingView = (DefaultMiniLoadingView) LayoutInflater.from(context).inflate(2131494098, viewGroup, false);
        ((ImageView) defaultMiniLoadingView.findViewById(R.id.homeBackIv)).setVisibility(miniOption.isFragment() ? 8 : 0);
        return defaultMiniLoadingView;
    }

    /**
     * True for null, empty or whitespace-only input, since trim drops leading and trailing
     * characters up to the space character.
     */
    public static boolean isBlank(String str) {
        return str == null || str.toString().trim().equals("");
    }
}
