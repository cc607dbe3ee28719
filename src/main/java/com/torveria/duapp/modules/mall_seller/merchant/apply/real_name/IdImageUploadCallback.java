/*
 * Listens to the upload of one side of an ID card image; index 0 marks the front and any other
 * index the back. Each success stores the first returned path on the fragment and notifies the
 * input dialog. Once both paths are non-empty and the fragment is still attached, it starts the ID
 * card OCR request, whose answer goes to IdCardOcrCallback. A failure calls onShow on the
 * fragment, logs the error and reports it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name;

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
    public final MerchantIdentificationFragmentV2 fragment;
    /**
     * 0 stands for the front image; any other value is treated as the back.
     */
    public final int index;
    public final String sceneCode;

    public IdImageUploadCallback(MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2, int i, String str) {
        this.fragment = merchantIdentificationFragmentV2;
        this.index = i;
        this.sceneCode = str;
    }

    @Override // upload.UploadListener
    public void onFailed(@Nullable Throwable th) {
        MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2 = this.fragment;
        // onShow runs on both failure and success, before any other handling.
        merchantIdentificationFragmentV2.onShow();
        AppLogger.tag(merchantIdentificationFragmentV2.tag).d("uploadIdImage", th);
        BM.mall().reportError("mall_upload_id_image", th);
    }

    @Override // upload.UploadListener
    public void onProgress(float f) {
    }

    @Override // upload.UploadListener
    public void onStart() {
    }

    @Override // upload.UploadListener
    public void onSuccess(@Nullable List<String> list) {
        MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2 = this.fragment;
        merchantIdentificationFragmentV2.onShow();
        // A null or empty path list stops here, after onShow, so the dialog is not notified and no
        // path is stored.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first returned path is used; extra entries are ignored.
        String str = list.get(0);
        InputDialogContract inputDialogContract = merchantIdentificationFragmentV2.inputDialog;
        if (inputDialogContract == null) {
            inputDialogContract = null;
        }
        inputDialogContract.notifyCallback(this.index, this.sceneCode);
        if (this.index == 0) {
            merchantIdentificationFragmentV2.frontPath = str;
        } else {
            merchantIdentificationFragmentV2.backPath = str;
        }
        // OCR waits until both sides are uploaded. For example, after only the front succeeds,
        // backPath is still empty and this returns; when the back upload succeeds later, both
        // checks pass. Re-uploading either side after that runs OCR again.
        if (merchantIdentificationFragmentV2.frontPath == null || merchantIdentificationFragmentV2.frontPath.length() == 0) {
            return;
        }
        if (merchantIdentificationFragmentV2.backPath == null || merchantIdentificationFragmentV2.backPath.length() == 0) {
            return;
        }
        FragmentActivity activity = merchantIdentificationFragmentV2.getActivity();
        if (activity == null) {
            return;
        }
        SellerFacade sellerFacade = SellerFacade.INSTANCE;
        // Each OCR request carries a fresh random id.
        String uuid = UUID.randomUUID().toString();
        String str2 = merchantIdentificationFragmentV2.backPath;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = merchantIdentificationFragmentV2.frontPath;
        // The front path goes before the back path. Null paths would become empty strings, though
        // the checks above already rule that out. The remaining arguments are fixed values.
        sellerFacade.idCardOcr("face", 101, uuid, 1, str3 != null ? str3 : "", str2, "OSSKey", new IdCardOcrCallback(activity, merchantIdentificationFragmentV2));
    }
}
