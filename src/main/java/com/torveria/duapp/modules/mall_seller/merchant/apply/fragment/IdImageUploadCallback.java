/*
 * Receives the result of uploading one ID card photo for MerchantIdentificationNewFragment2, and
 * starts server-side OCR once both sides are in. Each instance is bound to one side and one local
 * image path. On success, the first returned string becomes that side's path on the fragment. When
 * both the front and back paths are non-empty, SellerFacade.idCardOcr is called with an
 * IdOcrResultCallback that reports back to the same fragment. Failures are logged and reported
 * instead.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;

import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

import app.idupload.InputDialogContract;
import app.log2.AppLogger;
import upload.UploadListener;

public final class IdImageUploadCallback implements UploadListener {
    public final MerchantIdentificationNewFragment2 fragment;
    /** 0 for the front side of the ID card, otherwise the back side. */
    public final int side;
    /**
     * Local path of the chosen image, passed to uploadHost.notifyCallback on success. The path
     * stored on the fragment comes from the upload result instead.
     */
    public final String imagePath;

    public IdImageUploadCallback(MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2, int i, String str) {
        this.fragment = merchantIdentificationNewFragment2;
        this.side = i;
        this.imagePath = str;
    }

    @Override // upload.UploadListener
    public void onFailed(@Nullable Throwable th2) {
        MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2 = this.fragment;
        merchantIdentificationNewFragment2.onShow();
        AppLogger.tag(merchantIdentificationNewFragment2.tag).wtf("uploadIdImage", th2);
        BM.mall().reportError("mall_upload_id_image", th2);
    }

    @Override // upload.UploadListener
    public void onProgress(float f) {
    }

    @Override // upload.UploadListener
    public void onStart() {
    }

    @Override // upload.UploadListener
    public void onSuccess(@Nullable List<String> list) {
        MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2 = this.fragment;
        merchantIdentificationNewFragment2.onShow();
        List<? extends String> list2 = list;
        // A null or empty result list ends the callback here, leaving both stored paths unchanged.
        if (!(list2 == null || list2.isEmpty())) {
            String str = list.get(0);
            MerchantIdentificationNewFragment2 merchantIdentificationNewFragment22 = this.fragment;
            InputDialogContract inputDialogContract = merchantIdentificationNewFragment22.uploadHost;
            inputDialogContract.notifyCallback(this.side, this.imagePath);
            if (this.side == 0) {
                this.fragment.frontIdCardPath = str;
            } else {
                this.fragment.backIdCardPath = str;
            }
            // OCR waits for both sides. For example, after only the front upload succeeds,
            // backIdCardPath is still null or empty and nothing is sent. The later back upload
            // then triggers the request.
            String str2 = this.fragment.frontIdCardPath;
            if (!(str2 == null || str2.length() == 0)) {
                String str3 = this.fragment.backIdCardPath;
                if (!(str3 == null || str3.length() == 0)) {
                    MerchantIdentificationNewFragment2 merchantIdentificationNewFragment23 = this.fragment;
                    FragmentActivity activity = merchantIdentificationNewFragment23.getActivity();
                    if (activity != null) {
                        SellerFacade sellerFacade = SellerFacade.INSTANCE;
                        // A fresh random UUID is generated for every OCR request.
                        String uuid = UUID.randomUUID().toString();
                        String str4 = this.fragment.backIdCardPath;
                        if (str4 == null) {
                            str4 = "";
                        }
                        String str5 = this.fragment.frontIdCardPath;
                        // The front path is passed before the back path, and either one is
                        // replaced by an empty string if null.
                        sellerFacade.idCardOcr("face", 101, uuid, 1, str5 == null ? "" : str5, str4, "OSSKey", new IdOcrResultCallback(activity, merchantIdentificationNewFragment23));
                    }
                }
            }
        }
    }
}
