/*
 * Handles the result of a consignment protocol request for the sell-SKU launcher. Once the
 * response arrives and the launcher's activity is still alive, it sends the seller either to the
 * deposit introduction page or to the deposit application screen. A null response, or one that
 * reports unsigned, counts as unsigned, so only a confirmed signature leads to the application
 * screen.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ConsignProtocolModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ConsignProtocolCallback extends ProgressDialogCallback<Object> {
    public final SellerSelectSkuLauncher launcher;
    public final Long spuId;

    /**
     * Keeps the launcher and the spu id for use when the response arrives; the activity goes to
     * the parent callback.
     */
    public ConsignProtocolCallback(SellerSelectSkuLauncher sellerSelectSkuLauncher, Long l, ComponentActivity componentActivity) {
        super(componentActivity, true);
        this.launcher = sellerSelectSkuLauncher;
        this.spuId = l;
    }

    @Override
    public final void onSuccess(Object obj) {
        ConsignProtocolModel model = (ConsignProtocolModel) obj;
        super.onSuccess(model);
        boolean isSigned = false;
        if (model != null && model.isSigned()) {
            isSigned = true;
        }
        final SellerSelectSkuLauncher sellerSelectSkuLauncher = this.launcher;
        final ComponentActivity componentActivity = sellerSelectSkuLauncher.activity;
        // Nothing is navigated if the activity has finished, so a late response cannot open a page
        // from a dead screen.
        if (ViewAliveKt.isActivityAlive(componentActivity)) {
            // Unsigned sellers get the introduction page and the method returns early; the apply
            // screen below is reached only after signing.
            if (!isSigned) {
                ARouter.getInstance().build("/deposit/DepositIntroducePageV2").withInt("jumpType", 1).withLong("spuId", sellerSelectSkuLauncher.sellerId).withInt("source", 1).navigation(componentActivity);
                return;
            }
            // A one-element list holding spuId passed through toSafeString(), because spuId may be null.
            final ArrayList arrayList = new ArrayList((Collection) CollectionsKt.listOf(StringExtensionsKt.toSafeString(this.spuId)));
            MallRouteNavigator.openApplyDeposit(sellerSelectSkuLauncher.activity, sellerSelectSkuLauncher.sellerId, 1, 1, arrayList);
        }
    }
}
