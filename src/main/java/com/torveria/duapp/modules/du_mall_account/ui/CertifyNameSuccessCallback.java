/*
 * Fills the activity's thirdTextView once the certification-info request succeeds. The text is one
 * spanned line: a string resource, then the emphasised certified name, then a second string
 * resource. The activity is held from construction, and its binding must exist by the time the
 * response arrives.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.view.ViewCompat;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.utils.SpannableTextBuilder;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel;

public final class CertifyNameSuccessCallback extends LoadingRequestCallback<UserCertifyInfoModel> {
    public final VerifyRealNameInfoActivity activity;

    @Override
    public void onSuccess(UserCertifyInfoModel obj) {
        UserCertifyInfoModel userCertifyInfoModel = (UserCertifyInfoModel) obj;
        // The base callback runs before the null check, so its handling still happens when the
        // body is null.
        super.onSuccess(userCertifyInfoModel);
        if (userCertifyInfoModel == null) {
            return;
        }
        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(this.activity.binding.thirdTextView, true);
        spannableTextBuilder.appendSpan((CharSequence) ResourceExtensionsKt.getStringRes(2131755754));
        String str = userCertifyInfoModel.certName;
        // A null name becomes empty, so the middle append still happens and the two resource
        // strings simply end up adjacent.
        if (str == null) {
            str = "";
        }
        // The name is drawn at 1.1 times the surrounding size, in opaque black and bold (style 1
        // is Typeface.BOLD).
        spannableTextBuilder.appendSpan(str, new RelativeSizeSpan(1.1f), new ForegroundColorSpan(ViewCompat.MEASURED_STATE_MASK), new StyleSpan(1));
        spannableTextBuilder.appendSpan((CharSequence) ResourceExtensionsKt.getStringRes(2131755755));
        // Nothing reaches the view until apply, so all three appends must come before it.
        spannableTextBuilder.apply();
    }

    public CertifyNameSuccessCallback(VerifyRealNameInfoActivity verifyRealNameInfoActivity) {
        super(verifyRealNameInfoActivity, false);
        this.activity = verifyRealNameInfoActivity;
    }
}
