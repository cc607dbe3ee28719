/*
 * Handles a successful verification-code send from TccBeforeApplyVerCodeActivity, like
 * TccBeforeApplyCallback but built on LoadingRequestCallback with true passed to its constructor.
 * It shows the returned area code and mobile after a sent-message prefix, clears the code field
 * and makes it focusable, then starts the activity's countdown. The binding is read from the
 * activity and null-checked before any view is touched.
 */
package com.torveria.duapp.modules.tcc.phone;

import android.widget.TextView;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.R;
import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneCodeBaseBinding;
import com.torveria.duapp.modules.tcc.model.TccMobileModel;

/**
 * 验证码发送成功后展示手机号并开始倒计时
 */
public final class TccBeforeApplyCallbackV2 extends LoadingRequestCallback<TccMobileModel> {

    /**
     * The owning screen, the source of both the binding and startCountdown.
     */
    public final TccBeforeApplyVerCodeActivity activity;

    public TccBeforeApplyCallbackV2(TccBeforeApplyVerCodeActivity activity) {
        super(activity, true);
        this.activity = activity;
    }

    @Override
    public void onSuccess(TccMobileModel model) {
        super.onSuccess(model);
        // With a null model nothing changes on screen and no countdown begins.
        if (model != null) {
            ActivityTccPhoneCodeBaseBinding binding = activity.getBinding();
            if (binding != null) {
                // Prefix, area code and mobile are joined directly, e.g. prefix + "86" +
                // "13800000000".
                String userInfo = ResourceExtensionsKt.getStringRes(R.string.have_send_message_prefix) + "" + model.getAreaCode() + "" + model.getMobile();
                binding.subTitleTextView.setText(userInfo);
                ActivityTccPhoneCodeBaseBinding binding2 = activity.getBinding();
                if (binding2 != null) {
                    TextView editText = binding2.codeEditText;
                    if(editText != null){
                        editText.setText("");
                    }
                }
                binding.codeEditText.setFocusableInTouchMode(true);
                binding.codeEditText.setFocusable(true);
            }
            // Starts even if the binding was null, provided the model was not.
            activity.startCountdown();
        }
    }
}
