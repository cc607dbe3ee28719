/*
 * Shows a freshly fetched verification-code image. When the model carries Base64 image text, the
 * text is decoded to bytes and then to a Bitmap, and the result is put into the activity's
 * verification-code image view through the activity's binding. Error handling is inherited from
 * ToastErrorCallback, because this class does not override it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantIntelligenceBinding;
import com.torveria.duapp.modules.mall_seller.merchant.info.model.MerchantIntelligenceModel;

public final class MerchantIntelligenceImageCallback extends ToastErrorCallback<MerchantIntelligenceModel> {
    /**
     * This activity's binding receives the decoded image on every success.
     */
    public final MerchantIntelligenceActivity activity;

    public MerchantIntelligenceImageCallback(MerchantIntelligenceActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(MerchantIntelligenceModel model) {
        // Flag 0 is Base64.DEFAULT. If the bytes are not a valid image, decodeByteArray returns
        // null, and setImageBitmap(null) then clears the view, as it does when no image came back.
        Bitmap decodeByteArray = null;
        // A null model or null image text skips decoding entirely.
        if (model != null && model.getImageBase64() != null) {
            byte[] decode = Base64.decode(model.getImageBase64(), 0);
            decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        ActivityMerchantIntelligenceBinding activityMerchantIntelligenceBinding = this.activity.binding;
        if (activityMerchantIntelligenceBinding == null) {
            activityMerchantIntelligenceBinding = null;
        }
        activityMerchantIntelligenceBinding.ivVerificationCode.setImageBitmap(decodeByteArray);
    }
}
