/*
 * Picks the method code for the current payment. It first takes the code returned with the pay
 * send result in the view model. If that code is empty, it falls back to the selected pay method's
 * code, and then to the error enum's code.
 */
package com.torveria.duapp.modules.pay.ccv2.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.du_mall_common.api.LoadResultKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;

import org.jetbrains.annotations.NotNull;

/**
 * 支付方式解析器，根据下单返回的支付方式信息以及当前选中的
 * {@link com.torveria.duapp.modules.pay.ccv2.PayMethodEnum}，解析出本次支付使用的支付方式编码。
 */
public class CcPayMethodResolver {
    @NotNull
    public final AppCompatActivity activity;
    @NotNull
    public final CcViewModel viewModel;

    public CcPayMethodResolver(@NotNull AppCompatActivity activity, @NotNull CcViewModel ccViewModel) {
        this.activity = activity;
        this.viewModel = ccViewModel;
    }

    /**
     * 解析最终用于支付的支付方式编码。
     * <p>
     * 优先使用下单接口（paySendLiveData）回填的支付方式编码；
     * 若该编码为空，则回退使用当前选中的支付方式（payMethodLiveData）编码；
     * 当两者均不可用时返回兜底错误枚举编码。
     *
     * @return 支付方式编码
     */
    @NotNull
    public final String resolveMethodCode() {
        ApiResult paySendModel = viewModel.paySendLiveData.getValue();
        // A null live data value skips the unwrap, so the send code becomes null.
        PaySendModel paySendModel2 = paySendModel != null ? (PaySendModel) LoadResultKt.dataOrNull(paySendModel) : null;
        String methodCode = paySendModel2 != null ? paySendModel2.getMethodCode() : null;
        String resultCode = methodCode;
        // Null becomes "", so a missing code and an empty code both fall through to the selected
        // method. For example, a send code of "" with a bank card selection returns the bank card
        // code.
        if (resultCode == null) {
            resultCode = "";
        }
        if (resultCode.length() != 0) {
            return resultCode;
        }
        // The live data value is cast because it is read untyped.
        CcCurrentPayMethodModel ccCurrentPayMethodModel = (CcCurrentPayMethodModel) viewModel.payMethodLiveData.getValue();
        PayMethodEnum payMethod = ccCurrentPayMethodModel != null ? ccCurrentPayMethodModel.getCurrentPayMethod() : null;
        String methodCode2 = payMethod != null ? payMethod.getMethodCode() : null;
        String methodCode3 = methodCode2;
        // Only a null code reaches the error enum here. An empty selected code is returned as it
        // is, unlike an empty send code.
        if (methodCode3 == null) {
            methodCode3 = PayMethodEnum.PAY_METHOD_ENUM_ERROR.getMethodCode();
        }
        return methodCode3;
    }
}
