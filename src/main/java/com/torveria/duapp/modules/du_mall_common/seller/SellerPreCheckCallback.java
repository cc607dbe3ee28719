/*
 * Handles the result of a pre-check request and decides what happens next. A successful result
 * posts a passing event and runs the helper's onCheckPassed callback. It then routes by match
 * type: 3 or 4 open SKU selection, 1 shows the match tips as a toast, and 2 or 5 open the seller
 * product search. An unsuccessful result retries after one second while the helper's pendingCount
 * is above 0; otherwise it toasts the tips and posts a failing event. A business error also posts
 * a failing event.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import androidx.fragment.app.FragmentActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.event.PreCheckResultEvent;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class SellerPreCheckCallback extends ProgressDialogCallback<PreCheckResult> {
    public final SellerValidPreCheckHelper helper;

    public SellerPreCheckCallback(SellerValidPreCheckHelper helper, FragmentActivity activity) {
        super(activity, true);
        this.helper = helper;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<PreCheckResult> errorMsg) {
        super.onBzError(errorMsg);
        EventBus.getDefault().post(new PreCheckResultEvent(false));
    }

    @Override
    public final void onSuccess(PreCheckResult result) {
        super.onSuccess(result);
        String fallbackTips = "";
        SellerValidPreCheckHelper helper = this.helper;
        if (result != null && result.getSuccess()) {
            // The passing event and onCheckPassed run before routing, for every successful result,
            // whatever its match type.
            EventBus.getDefault().post(new PreCheckResultEvent(true));
            Function0<Unit> onCheckPassed = helper.onCheckPassed;
            if (onCheckPassed != null) {
                onCheckPassed.invoke();
            }

            Integer matchType = result.getMatchType();
            // Match types 4 and 3 share the SKU-selection branch. A null match type, or one
            // outside 1 to 5, fails every check, so nothing further is opened.
            if ((matchType == null || matchType != 4) && (matchType == null || matchType != 3)) {
                if (matchType == null || matchType != 1) {
                    if (matchType != null && matchType == 2 || matchType != null && matchType == 5) {
                        String articleNumber = result.getArticleNumber();
                        String matchTips = result.getMatchTips();
                        MallRouteNavigator.openSellerProductSearch(helper.activity, articleNumber, matchTips);
                    }
                } else {
                    ToastUtils.showToast(result.getMatchTips());
                }
            } else {
                Long spuId = result.getSpuId();
                // A missing SPU id is sent as 0 and null tips as an empty string, while avgPrice7
                // is passed as is and may be null.
                long spuIdValue = spuId != null ? spuId : 0L;
                Long avgPrice7 = result.getAvgPrice7();
                String matchTips = result.getMatchTips();
                if (matchTips == null) {
                    matchTips = fallbackTips;
                }

                MallRouteNavigator.openSellerSelectSku(helper.activity, spuIdValue, avgPrice7, matchTips);
            }
        } else if (helper.pendingCount > 0) {
            // Poll again after a short delay while attempts remain
            Function0<Unit> retry = () -> {
                SellerValidPreCheckHelper.Companion.requestPreCheck(helper);
                return Unit.INSTANCE;
            };
            // The retry is posted through the activity's lifecycle helper with a 1000 ms delay.
            // This callback does not change pendingCount itself, so how many retries happen
            // depends on how the helper's request and the polling callback update it.
            LifecycleExtensionKt.postDelayed(helper.activity, 1000L, retry);
        } else {
            String matchTips = null;
            if (result != null) {
                matchTips = result.getMatchTips();
            }

            // When no attempts remain, a null result or missing tips shows an empty toast text
            // before the failing event is posted.
            ToastUtils.showToast(matchTips != null ? matchTips : fallbackTips);
            EventBus.getDefault().post(new PreCheckResultEvent(false));
        }
    }
}
