/*
 * Light-themed share panel. It inflates its layout into itself, keeps final references to the
 * title, cancel, shadow and background views and to eight share targets, and sets click handling
 * on those eight targets in the constructor. The instant-message target delegates to a
 * BidSelectClickListener built with this view and 1. The other seven listeners only report the
 * click to the SensorsData auto-tracker. Callers can show or hide the instant-message target
 * through setShareImVisibility.
 */
package com.torveria.duapp.modules.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectClickListener;

/**
 * 浅色分享视图
 */
public class ShareLightCommonView extends ConstraintLayout {

    /**
     * Constant 0, read by each of the seven tracking listeners below.
     */
    public static final int defaultIndex;

    public final View shadowView;
    public final View backgroundView;
    public final TextView titleView;
    public final FrameLayout shareImView;
    public final FrameLayout shareWechatView;
    public final FrameLayout shareWechatCircleView;
    public final FrameLayout shareQQView;
    public final FrameLayout shareQZoneView;
    public final FrameLayout shareWeiboView;
    public final FrameLayout shareSavePicView;
    public final FrameLayout savePicView;
    public final TextView cancelView;

    static {
        defaultIndex = 0;
    }

    /**
     * Views created in code go through the two-argument constructor with null attributes, which
     * ends in the three-argument one with style 0.
     */
    public ShareLightCommonView(Context context) {
        this(context, null);
    }

    public ShareLightCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareLightCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the layout's views are added under this ConstraintLayout and
        // this view is returned, so the lookups below search this view's own tree.
        View rootView = LayoutInflater.from(context).inflate(2131493396, this, true);

        // Each lookup returns null when the layout lacks that id. For the eight click targets, a
        // null makes the matching setOnClickListener call below throw NullPointerException, so the
        // layout must define all eight.
        shadowView = rootView.findViewById(R.id.shadow);
        backgroundView = rootView.findViewById(R.id.background);
        titleView = rootView.findViewById(R.id.tvTitle);
        HorizontalScrollView shareLayout = rootView.findViewById(R.id.shareLayout);
        shareImView = rootView.findViewById(R.id.shareIm);
        shareWechatView = rootView.findViewById(R.id.shareWechat);
        shareWechatCircleView = rootView.findViewById(R.id.shareWechatCircle);
        shareQQView = rootView.findViewById(R.id.shareQQ);
        shareQZoneView = rootView.findViewById(R.id.shareQZone);
        shareWeiboView = rootView.findViewById(R.id.shareWeibo);
        shareSavePicView = rootView.findViewById(R.id.shareSavePic);
        savePicView = rootView.findViewById(R.id.savePic);
        cancelView = rootView.findViewById(R.id.tvCancel);

        // This target's behaviour comes entirely from BidSelectClickListener, built with this view
        // and 1.
        shareImView.setOnClickListener(new BidSelectClickListener(this, 1));
        // This listener is annotated with SensorsDataInstrumented. It passes the clicked view to
        // SensorsDataAutoTrackHelper.trackViewOnClick and does nothing else, and the six listeners
        // that follow have the same body.
        shareWechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareWechatCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareQQView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareQZoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareWeiboView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareSavePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // savePicView and shareSavePicView are separate views that carry identical tracking-only
        // listeners.
        savePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                int i = defaultIndex;
                ShareLightCommonView.this.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE, and affects only the instant-message
     * target.
     */
    public void setShareImVisibility(int visibility){
        shareImView.setVisibility(visibility);
    }

}
