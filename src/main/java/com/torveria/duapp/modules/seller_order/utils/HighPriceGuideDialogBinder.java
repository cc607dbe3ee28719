/*
 * Fills the high-price seller guide dialog once its view exists: title, content and button text
 * come from the guide DTO, and the button gets a rounded background and a click action. That
 * action receives the guide store, the DTO, the guide type, the dismiss callback and the dialog
 * itself, so what a tap does is decided there. It must run after the dialog layout is inflated,
 * since every view is looked up by id.
 */
package com.torveria.duapp.modules.seller_order.utils;

import android.view.View;
import android.widget.TextView;

import app.display.ScreenUtils;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.widget.font.MultiTextView;
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.HighPriceSellerPerformanceGuideDTO;

import kotlin.jvm.functions.Function0;

public final class HighPriceGuideDialogBinder implements CommonDialog2.OnViewCreatedListener {

    public final int guideType;

    public final HighPriceSellerGuideStore guideStore;

    public final HighPriceSellerPerformanceGuideDTO guideDTO;

    public final Function0 onDismiss;

    public HighPriceGuideDialogBinder(HighPriceSellerPerformanceGuideDTO highPriceSellerPerformanceGuideDTO, HighPriceSellerGuideStore highPriceSellerGuideStore, Function0 function0) {
        this.guideDTO = highPriceSellerPerformanceGuideDTO;
        this.guideStore = highPriceSellerGuideStore;
        // The type is fixed at 3 for every instance and is not a constructor argument.
        this.guideType = 3;
        this.onDismiss = function0;
    }

    @Override
    public final void onViewCreated(CommonDialog2 commonDialog2, View view) {
        ((TextView) view.findViewById(R.id.tvTitle)).setText(this.guideDTO.getTitle());
        TextView multiTextView = (MultiTextView) view.findViewById(R.id.tvContent);
        String body = this.guideDTO.getContent();
        // Null content becomes empty so the append below adds nothing instead of failing.
        if (body == null) {
            body = "";
        }
        // Append, not setText, so the content is added after any text the view already holds.
        multiTextView.append(body);
        View buttonView = view.findViewById(R.id.btIKnow);
        // A 1dp radius is converted to pixels for the current screen density before rounding the
        // button.
        int radius = ScreenUtils.dpToPx(1);
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(buttonView, radius, null);
        ((TextView) view.findViewById(R.id.btIKnow)).setText(this.guideDTO.getButton());
        View clickView = view.findViewById(R.id.btIKnow);
        ViewExtensionKt.setDefaultClickListener(clickView, new GuideTipsDialogAction(this.guideStore, this.guideDTO, this.guideType, this.onDismiss, commonDialog2));
    }
}
