/*
 * Replaces the batch_bid_service placeholder in a container with five service views and a divider,
 * at the placeholder's former position. inject finds the placeholder among the container's direct
 * children and removes it. It then inserts the follow price, service select, defect, goods flow
 * and return keep sell views in that order, followed by a divider line with an 8 dp bottom margin.
 * createLayoutParams gives each of them match-parent width and wrap-content height params of the
 * class the container expects.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.display.ScreenUtils;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidDefectMfsViewV3;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidFollowPriceViewV3;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidGoodsFlowInfoViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidReturnKeepSellViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidServiceSelectViewV3;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * 用服务相关视图替换占位视图 batch_bid_service，并在其后加一条底部分隔线
 */
public final class BatchBidServiceInjector implements ServiceViewInjector {

    /**
     * Context
     */
    @NotNull
    public final androidx.appcompat.app.AppCompatActivity activity;

    public BatchBidServiceInjector(@NotNull androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks the LayoutParams subclass that matches the container's type, so addView gets params
     * the container can use. An unlisted container gets plain ViewGroup.LayoutParams, which carry
     * no margins.
     */
    public static android.view.ViewGroup.LayoutParams createLayoutParams(ViewGroup container) {
        android.view.ViewGroup.LayoutParams lp;
        if (container instanceof android.widget.LinearLayout) {
            lp = new android.widget.LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );
        } else if (container instanceof android.widget.FrameLayout) {
            lp = new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );

        } else if (container instanceof ConstraintLayout) {
            lp = new ConstraintLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );

        } else if (container instanceof android.widget.RelativeLayout) {
            lp = new android.widget.RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );

        } else {
            lp = new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        return lp;
    }

    @Override
    public final void inject(@NotNull ViewGroup container) {
        // findViewById searches all descendants, but indexOfChild matches only direct children. A
        // missing placeholder, or one nested deeper, therefore gives -1, and inject changes
        // nothing.
        int indexOfServiceView = container.indexOfChild(container.findViewById(R.id.batch_bid_service));
        if (indexOfServiceView == -1) return;
        // 1. 移除占位 View
        container.removeViewAt(indexOfServiceView);

        // 2. 在占位 View 原位置依次插入服务相关 View
        android.view.View followPriceView = (android.view.View) (new BatchBidFollowPriceViewV3(activity));

        // Only the follow price view is given an id; the other four views are added without one.
        followPriceView.setId(R.id.batch_bid_follow_price);


        // ii starts at the removed placeholder's index and advances after each insert. With the
        // placeholder at index 3, the views land at 3 to 7 and the line at 8. Siblings that
        // followed the placeholder move five places down.
        int ii = indexOfServiceView;

        android.view.View[] views = {
                followPriceView,
                (android.view.View) (new BatchBidServiceSelectViewV3(activity)),
                (android.view.View) (new BatchBidDefectMfsViewV3(activity)),
                (android.view.View) (new BatchBidGoodsFlowInfoViewV2(activity)),
                (android.view.View) (new BatchBidReturnKeepSellViewV2(activity))
        };
        android.view.View lineView = (android.view.View) (new View(activity));

        lineView.setId(R.id.bid_sku_service_line);


        // copyOf with length 5 covers the whole array, so all five views are added in array order,
        // each with fresh params.
        for (android.view.View serviceView : Arrays.copyOf(views, 5)) {
            container.addView(serviceView, ii++, createLayoutParams(container));
        }

        // 3. 底部分隔线，设置底部间距
        android.view.ViewGroup.LayoutParams lineLayoutParams = createLayoutParams(container);
        // The margin is set only when the params support margins, which they do for the four named
        // container types. The plain fallback gets no bottom spacing.
        if (lineLayoutParams instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) lineLayoutParams).bottomMargin = ScreenUtils.dpToPx(8);
        }

        container.addView(lineView, ii, lineLayoutParams);
    }
}
