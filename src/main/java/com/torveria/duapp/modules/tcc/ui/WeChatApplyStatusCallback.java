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

/**
 * Fills the apply-result screen from the fetched model. A null model leaves every view as it was.
 */
public final class WeChatApplyStatusCallback extends LoadingRequestCallback<WeChatApplyResultModel> {
    public final TccWeChatApplyResultActivity activity;

    public WeChatApplyStatusCallback(TccWeChatApplyResultActivity tccWeChatApplyResultActivity) {
        super(tccWeChatApplyResultActivity, false, 2, null);
        this.activity = tccWeChatApplyResultActivity;
    }

    @Override
    public void onSuccess(WeChatApplyResultModel weChatApplyResultModel) {
		super.onSuccess(weChatApplyResultModel);
		if (weChatApplyResultModel != null) {
			TccWeChatApplyResultActivity application = this.activity;
			application.binding.j.setText(weChatApplyResultModel.getApplymentStateDesc());
			application.binding.i.setText(weChatApplyResultModel.getStatusDesc());
			application.binding.b.setVisibility(weChatApplyResultModel.getStatus() == TccWeChatStatus.NEED_SIGN.getType() ? View.VISIBLE : View.GONE);
			application.binding.l.setVisibility(weChatApplyResultModel.getStatus() == TccWeChatStatus.REJECTED.getType() ? View.VISIBLE : View.GONE);
			application.binding.e.setVisibility(weChatApplyResultModel.getStatus() == TccWeChatStatus.REJECTED.getType() || weChatApplyResultModel.getStatus() == TccWeChatStatus.NEED_SIGN.getType() ? View.GONE : View.VISIBLE);
			ViewExtensionKt.setDefaultClickListener(application.binding.e, new TccWeChatApplyResultActivity$getWeChatApplyStatus$1$onSuccess$1(application));
			ViewExtensionKt.setDefaultClickListener(application.binding.l, new TccWeChatApplyResultActivity$getWeChatApplyStatus$1$onSuccess$2(weChatApplyResultModel, application));
			// k is hidden when alipayBound is null or empty. Its text is still built, with "" in
			// place of null.
			application.binding.k.setVisibility(!(weChatApplyResultModel.getAlipayBound() == null || weChatApplyResultModel.getAlipayBound().length() == 0) ? View.VISIBLE : View.GONE);
			SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(application.binding.k, true);
			String alipayBound = weChatApplyResultModel.getAlipayBound();
			spannableTextBuilder.appendSpan(alipayBound == null ? "" : alipayBound);
			String string = application.getString(2131757329);
			TypefaceSpan typefaceSpan = new TypefaceSpan(TypefaceLoader.getInstance(application).getTypeface("iconfont.ttf"));
			// This string is drawn in iconfont.ttf, so it renders as an icon after the
			// bound-account text.
			spannableTextBuilder.appendSpan(string, typefaceSpan);
			spannableTextBuilder.apply();
			application.binding.k.setOnClickListener(new ActionClickListener(application, 2));
			// The sign text and QR code are set only for NEED_SIGN. An empty sign URL leaves the
			// QR image as it was.
			if (weChatApplyResultModel.getStatus() == TccWeChatStatus.NEED_SIGN.getType()) {
				application.binding.h.setText(weChatApplyResultModel.getSignDesc());
				if (!(weChatApplyResultModel.getSignUrl() == null || weChatApplyResultModel.getSignUrl().length() == 0)) {
					String signUrl = weChatApplyResultModel.getSignUrl();
					// The QR size is 190dp converted to pixels, so it scales with screen density.
					Bitmap createQrCode = QrCodeUtils.createQrCode(ScreenUtils.dpToPx(190.0f), signUrl);
					application.binding.c.setImageBitmap(createQrCode);
				}
				application.binding.f.setOnClickListener(new TccWeChatApplyResultSaveClickListener(application));
			}
			// AUDITING and REJECTED each get their own image, and every other status shares a
			// third.
			application.binding.d.setImageResource((weChatApplyResultModel.getStatus() == TccWeChatStatus.AUDITING.getType() ? 2131558549 : (weChatApplyResultModel.getStatus() == TccWeChatStatus.REJECTED.getType() ? 2131558548 : 2131558551)));
		}
		
    }
}
