/*
 * A Runnable that performs one of four small deferred actions, chosen by the integer tag given to
 * the constructor, on the single object it holds. Tag 0 declines a camera surface request, and 1
 * runs pending app initialization for a splash screen. Tag 2 turns on drag highlighting for a
 * chart, and any other value recomputes a bottom sheet's peek height from measured layout heights.
 * The object is cast only when the task runs, so a tag paired with the wrong object type fails
 * with ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.libs.seller_homes.SplashActivity;
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyChartTouchListener;
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellerGradeInfoBinding;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoTopBinding;
import com.torveria.duapp.modules.mall_seller.merchant.grade.SellerGradeInfoActivity;

import app.display.ScreenUtils;

public final class j_2 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 falls into the bottom-sheet
     * branch.
     */
    public final int b;
    public final Object c;

    public j_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        int i = this.b;
        if (i != 0) {
            if (i == 1) {
                SplashActivity splashActivity = (SplashActivity) this.c;
                // The flag is cleared after initialize, so running this task again does not
                // initialize a second time.
                if (splashActivity.pendingInit) {
                    BaseApplication.getInstance().launchInitializer.initialize();
                    splashActivity.pendingInit = false;
                }
            } else if (i != 2) {
                SellerGradeInfoActivity sellerGradeInfoActivity = (SellerGradeInfoActivity) this.c;
                ActivitySellerGradeInfoBinding activitySellerGradeInfoBinding = sellerGradeInfoActivity.binding;
                if (activitySellerGradeInfoBinding == null) {
                    activitySellerGradeInfoBinding = null;
                }
                // Measured heights stay zero until the views have been laid out, so the result
                // depends on when this runs.
                int measuredHeight = activitySellerGradeInfoBinding.contentLayout.getMeasuredHeight();
                LayoutSellerGradeInfoTopBinding layoutSellerGradeInfoTopBinding = sellerGradeInfoActivity.topBinding;
                if (layoutSellerGradeInfoTopBinding == null) {
                    layoutSellerGradeInfoTopBinding = null;
                }
                // Peek height: content height minus the top section, plus a 36dp margin
                int i2 = (measuredHeight - layoutSellerGradeInfoTopBinding.contentLayout.getMeasuredHeight()) + ScreenUtils.dpToPx(36);
                // For example, a content height of 1200px, a top height of 400px and 36dp at
                // density 3 (108px) give 908. The sheet is reconfigured only when this differs
                // from the current peek height, so repeated runs with an unchanged layout do
                // nothing.
                if (i2 != sellerGradeInfoActivity.getBottomSheetBehavior().getPeekHeight()) {
                    sellerGradeInfoActivity.getBottomSheetBehavior().setHideable(false);
                    sellerGradeInfoActivity.getBottomSheetBehavior().setState(4);
                    sellerGradeInfoActivity.getBottomSheetBehavior().setPeekHeight(i2);
                }
            } else {
                ((RecentBuyChartTouchListener) this.c).chartView.setDragHighLightLine(true);
                ((RecentBuyChartTouchListener) this.c).chartView.setHighlightPerDragEnabled(true);
            }
        } else {
            ((SurfaceRequest) this.c).willNotProvideSurface();
        }
    }
}
