/*
 * Adapts a two-argument Kotlin callback to the instalment view. The tag model is forwarded to
 * onPayMethodTagClick, and the string argument is ignored.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 信用卡分期支付的活动 Tag 回调。
 * <p>
 * 将收到的 {@link PayMethodActivityTagModel} 转交给
 * {@link CcCreditCardInstalmentPayView#onPayMethodTagClick} 处理，本类只负责参数透传。
 */
public final class CcCreditCardInstalmentTagCallback implements Function2<String, PayMethodActivityTagModel, Unit> {
    public final CcCreditCardInstalmentPayView view;

    public CcCreditCardInstalmentTagCallback(CcCreditCardInstalmentPayView ccCreditCardInstalmentPayView) {
        this.view = ccCreditCardInstalmentPayView;
    }

    @Override
    public final Unit invoke(String str, PayMethodActivityTagModel payMethodActivityTagModel) {
        this.view.onPayMethodTagClick(payMethodActivityTagModel);
        // Unit is returned to satisfy the Function2 result type.
        return Unit.INSTANCE;
    }
}
