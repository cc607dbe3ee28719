/*
 * Handles the reply to submitting the artist apply form while a progress dialog shows the
 * submitting text. Success opens the artist apply result page and then closes the apply activity.
 * A business error goes to the parent first and is then reported to the mall section logger as
 * type 2.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.libs.bpm.BM;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;

public final class ArtistApplySubmitCallback extends ProgressDialogCallback<Void> {
    public final ArtistApplyActivity activity;

    public ArtistApplySubmitCallback(ArtistApplyActivity artistApplyActivity) {
        super(artistApplyActivity, false, "正在提交...");
        this.activity = artistApplyActivity;
    }

    @Override
    public final void onSuccess(Void result) {
        super.onSuccess(result);
        // The result page is launched before the apply activity finishes. ActivityAop.onPreFinish
        // is called just before finish, tagged with this callback's class label and method name.
        Postcard postcard = ARouter.getInstance().build("/product/ArtistApplyResultPage");
        BaseActivity activity = this.activity;
        postcard.navigation(activity);
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyActivity$submit$1",
                "onSuccess");
        activity.finish();
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Void> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        String section = "mall_merchant_apply_failure";
        BM.SectionLogger mall = BM.mall();
        Pair[] pairArr = new Pair[3];
        pairArr[0] = TuplesKt.to("type", "2");
        // Unlike the order callback, a null error gives an empty errorCode rather than "0"; a code
        // of 500 is sent as "500".
        String code = simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code).toString() : null;
        pairArr[1] = TuplesKt.to("errorCode", code == null ? "" : code);
        String message = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        pairArr[2] = TuplesKt.to("errorMsg", message != null ? message : "");
        mall.report(section, MapsKt.mapOf(pairArr));
    }
}
