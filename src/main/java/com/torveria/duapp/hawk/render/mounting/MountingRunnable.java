/*
 * Runnable that runs one of two deferred UI jobs, chosen by kind. Kind 0 casts target to
 * SurfaceMountingManager2 and payload to a root view, then gives the surface id to that view. Any
 * other kind treats target as the installment confirm dialog and payload as its model, and writes
 * a product title trimmed to the view's width. The three fields are fixed at construction, so the
 * caller must pair each kind with matching target and payload types or the casts in run fail.
 */
package com.torveria.duapp.hawk.render.mounting;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torveria.duapp.hawk.common.HWSurfaceView;
import com.torveria.duapp.modules.pay.ccv2.model.CashierInstallmentConfirmDialogModel;
import com.torveria.duapp.modules.pay.databinding.DialogCashierInstallmentConfirmBottomBinding;
import com.torveria.duapp.modules.pay.dialog.CashierInstallmentConfirmBottomDialog;

import action.AppLogBridge;

public final class MountingRunnable
        implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;


    public MountingRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceMountingManager2 manager = (SurfaceMountingManager2) this.target;
                ViewGroup rootViewA = (ViewGroup) this.payload;
                // A stopped manager skips the whole assignment and leaves the root view untouched.
                if (manager.stopped) {
                    return;
                } else {
                    HWSurfaceView surfaceViewA = (HWSurfaceView) rootViewA;

                    // Both checks only log; the id and root tag are overwritten below either way.
                    // -1 is View.NO_ID, the id a view reports when none has been set.
                    if (surfaceViewA.getId() == manager.surfaceId) {
                        AppLogBridge.logErrorWithTag("SurfaceMountingManager", "Race condition in addRootView detected. Trying to set an id of [" + manager.surfaceId + "] on the RootView, but that id has already been set. ");
                    } else if (surfaceViewA.getId() != -1) {
                        AppLogBridge.logErrorWithTag("SurfaceMountingManager", "Trying to add RootTag to RootView that already has a tag: existing tag: [%d] new tag: [%d] rootView.id = " + surfaceViewA.getId() + "  mSurfaceId = " + manager.surfaceId);
                    }

                    surfaceViewA.setId(manager.surfaceId);
                    surfaceViewA.setRootViewTag(manager.surfaceId);
                    return;
                }
            default:
                CashierInstallmentConfirmBottomDialog dialog = (CashierInstallmentConfirmBottomDialog) this.target;
                DialogCashierInstallmentConfirmBottomBinding binding = dialog.binding;
                TextView tvProductTitle = (binding == null ? null : binding).tvProductTitle;

                TextView tv = (binding == null ? null : binding).tvProductTitle;
                CashierInstallmentConfirmDialogModel model = (CashierInstallmentConfirmDialogModel) this.payload;
                String title = model.getProductTitle();
                if (title == null) {
                    title = "";
                }

                String count = model.getProductCount();
                if (count == null) {
                    count = "";
                }

                // Title and count are joined with no separator, and a null part counts as empty.
                String fullText = title + count;
                String result = fullText;
                Paint paint = tv.getPaint();
                int availableWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
                // A width of zero or less, as before layout, skips trimming and shows the full
                // text. Trimming also needs the ellipsis plus the count to fit on their own;
                // otherwise the untrimmed text is kept.
                if (availableWidth > 0 && paint.measureText(fullText) > (float) availableWidth) {
                    String ellipsis = "..." + count;

                    float ellipsisTextWidth = paint.measureText(ellipsis);
                    if ((float) availableWidth - ellipsisTextWidth > 0.0F) {
                        // 二分查找能放下的最长标题前缀
                        int low = 0;
                        int high = title.length();
                        String bestFit = "";

                        while (low < high) {
                            // Rounding mid upward stops low = mid from looping forever. Example
                            // with a 10-char title: mid 5 fits so low becomes 5; mid 8 fails so
                            // high becomes 7; mid 6 fits so low becomes 6; mid 7 fails so high
                            // becomes 6. The result is a 6-char prefix.
                            int mid = (low + high + 1) / 2;
                            String tempText = title.substring(0, mid) + ellipsis;
                            if (paint.measureText(tempText) <= (float) availableWidth) {
                                String prefix = title.substring(0, mid);
                                bestFit = prefix;
                                low = mid;
                            } else {
                                high = mid - 1;
                            }
                        }
                        // If no prefix fits, bestFit stays empty and the result is just the
                        // ellipsis followed by the count.
                        result = bestFit + ellipsis;
                    }
                }

                tvProductTitle.setText(result);
        }
    }
}
