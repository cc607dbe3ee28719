/*
 * Puts the result of the apply-status request onto TccWeChatApplyResultActivity: titles, which
 * action buttons appear, a link text ending in an icon-font glyph, a QR code for the signing URL,
 * and a status image. The status code decides the layout. NEED_SIGN shows the sign card and hides
 * the back button. REJECTED shows the re-apply button and hides back. Any other status shows back
 * only. Each view is reached through the activity's getBinding() every time it is used.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.font.TypefaceLoader;
import app.span2.TypefaceSpan;
import com.torveria.duapp.common.dialog.ActionClickListener;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.utils.QrCodeUtils;
import com.torveria.duapp.common.utils.SpannableTextBuilder;
import com.torveria.duapp.modules.du_mall_common.model.pay.TccWeChatStatus;
import com.torveria.duapp.modules.tcc.model.WeChatApplyResultModel;
import app.display.ScreenUtils;

public final class WeChatApplyStatusCallback extends LoadingRequestCallback<WeChatApplyResultModel> {
    public final TccWeChatApplyResultActivity activity;

    public WeChatApplyStatusCallback(TccWeChatApplyResultActivity tccWeChatApplyResultActivity) {
        super(tccWeChatApplyResultActivity, true);
        this.activity = tccWeChatApplyResultActivity;
    }

    @Override
    public void onSuccess(WeChatApplyResultModel weChatApplyResultModel) {
		super.onSuccess(weChatApplyResultModel);
		// A null model leaves every view as it was, though super.onSuccess has already received
		// it.
		if (weChatApplyResultModel != null) {
			TccWeChatApplyResultActivity application = this.activity;
			application.getBinding().tvTitle.setText(weChatApplyResultModel.getApplymentStateDesc());
			application.getBinding().tvSubTitle.setText(weChatApplyResultModel.getStatusDesc());
			// These three visibility checks split the statuses between them. For example, a status
			// equal to REJECTED's type gives cardView GONE, tvToReApply VISIBLE and tvBack GONE.
			application.getBinding().cardView.setVisibility(weChatApplyResultModel.getStatus() == TccWeChatStatus.NEED_SIGN.getType() ? View.VISIBLE : View.GONE);
			application.getBinding().tvToReApply.setVisibility(weChatApplyResultModel.getStatus() == TccWeChatStatus.REJECTED.getType() ? View.VISIBLE : View.GONE);
			application.getBinding().tvBack.setVisibility(weChatApplyResultModel.getStatus() == TccWeChatStatus.REJECTED.getType() || weChatApplyResultModel.getStatus() == TccWeChatStatus.NEED_SIGN.getType() ? View.GONE : View.VISIBLE);
			// Both listeners are attached whatever the status, so a hidden button still carries
			// its listener.
			ViewExtensionKt.setDefaultClickListener(application.getBinding().tvBack, new ApplyResultFinishAction(application));
			ViewExtensionKt.setDefaultClickListener(application.getBinding().tvToReApply, new ApplyResultJumpAction(weChatApplyResultModel, application));
			// The row is visible only when getAlipayBound is non-null and non-empty. The span text
			// below is built in every case, with null replaced by "" so appendSpan never receives
			// null.
			application.getBinding().tvToAliPayBound.setVisibility(!(weChatApplyResultModel.getAlipayBound() == null || weChatApplyResultModel.getAlipayBound().length() == 0) ? View.VISIBLE : View.GONE);
			SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(application.getBinding().tvToAliPayBound, true);
			String alipayBound = weChatApplyResultModel.getAlipayBound();
			spannableTextBuilder.appendSpan(alipayBound == null ? "" : alipayBound);
			String string = application.getString(2131757329);
			// The second span draws the string resource with the typeface loaded from
			// iconfont.ttf. It is appended after the account text, so the glyph comes last.
			TypefaceSpan typefaceSpan = new TypefaceSpan(TypefaceLoader.getInstance(application).getTypeface("iconfont.ttf"));
			spannableTextBuilder.appendSpan(string, typefaceSpan);
			spannableTextBuilder.apply();
			application.getBinding().tvToAliPayBound.setOnClickListener(new ActionClickListener(application, 2));
			if (weChatApplyResultModel.getStatus() == TccWeChatStatus.NEED_SIGN.getType()) {
				application.getBinding().tvSignDesc.setText(weChatApplyResultModel.getSignDesc());
				// The QR code is generated only for a non-empty sign URL. Without one, imgQRCode
				// is not touched. The bitmap size is 190 dp converted to pixels, so it grows with
				// screen density.
				if (!(weChatApplyResultModel.getSignUrl() == null || weChatApplyResultModel.getSignUrl().length() == 0)) {
					String signUrl = weChatApplyResultModel.getSignUrl();
					Bitmap createQrCode = QrCodeUtils.createQrCode(ScreenUtils.dpToPx(190.0f), signUrl);
					application.getBinding().imgQRCode.setImageBitmap(createQrCode);
				}
				// The save listener is attached only in the NEED_SIGN branch, together with the
				// sign text and QR code.
				application.getBinding().tvSaveQRCode.setOnClickListener(new TccWeChatApplyResultSaveClickListener(application));
			}
			// AUDITING picks one drawable and REJECTED picks a second. Every other status,
			// NEED_SIGN included, picks a third.
			application.getBinding().imgStatus.setImageResource((weChatApplyResultModel.getStatus() == TccWeChatStatus.AUDITING.getType() ? 2131558549 : (weChatApplyResultModel.getStatus() == TccWeChatStatus.REJECTED.getType() ? 2131558548 : 2131558551)));
		}
		
    }
}
