/*
 * Handles the result of uploading one side of a corporate ID card and starts OCR once both sides
 * are stored. Side 0 writes the positive fields and any other side writes the obverse fields, each
 * pairing the first returned upload value with the local path. After every successful upload both
 * stored values are checked. If both are non-empty, idCardOcrV2 runs, so OCR starts when the
 * second side arrives and again on any later re-upload of either side. Success and failure both
 * call onShow on the hosting activity.
 */
package com.torveria.duapp.modules.tcc.view;

import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.libs.bpm.BM;

import app.applystatus.FinancialStageFacade;
import app.idupload.InputDialogContract;
import app.log2.AppLogger;
import upload.UploadListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class IdImageUploadCallback implements UploadListener {
    public final TccAggregateIdentityView identityView;

	/**
	 * 0 selects the positive side; every other value selects the obverse side.
	 */
	public final int imageSide;

	/**
	 * Local path of the picked image, stored next to the uploaded value and passed to the dialog.
	 */
	public final String imagePath;

    public IdImageUploadCallback(TccAggregateIdentityView tccAggregateIdentityView, int i, String str) {
        this.identityView = tccAggregateIdentityView;
        this.imageSide = i;
        this.imagePath = str;
    }

    @Override
    public void onFailed(@Nullable Throwable th) {
        ((BaseActivity) this.identityView.getContext()).onShow();
        AppLogger.tag(((BaseActivity) this.identityView.getContext()).tag).wtf("uploadIdImage", th);

		BM.mall().reportError("mall_upload_id_image", th);
    }

    @Override
    public void onProgress(float f) {
    }

    @Override
    public void onSuccess(@Nullable List<String> list) {
        TccAggregateIdentityView tccAggregateIdentityView = this.identityView;
        ((BaseActivity) tccAggregateIdentityView.getContext()).onShow();
		// A null or empty list counts as nothing uploaded: the stored sides stay as they were and
		// OCR does not start.
		if (list != null && !list.isEmpty()) {
			// Only the first entry is kept; for a list ["a", "b"], "a" is stored.
			String str = list.get(0);
			InputDialogContract inputDialogContract = tccAggregateIdentityView.identityFragment;
			if (inputDialogContract != null) {
				inputDialogContract.showError(this.imageSide, this.imagePath);
			}
			if (this.imageSide == 0) {
				tccAggregateIdentityView.corporateIdcardPositive = str;
				tccAggregateIdentityView.corporateIdCardPositiveUrl = this.imagePath;
			} else {
				tccAggregateIdentityView.corporateIdcardObverse = str;
				tccAggregateIdentityView.corporateIdCardObverseUrl = this.imagePath;
			}
			// Run OCR once both sides of the ID card are uploaded
			String positive = tccAggregateIdentityView.corporateIdcardPositive;
			// Both sides must be non-empty. For example, after uploading only side 0,
			// corporateIdcardObverse is still null and no OCR request is sent.
			if (positive != null && positive.length() != 0) {
				String obverse = tccAggregateIdentityView.corporateIdcardObverse;
				if (obverse != null && obverse.length() != 0) {
					FinancialStageFacade facade = FinancialStageFacade.INSTANCE;
					String positiveValue = tccAggregateIdentityView.corporateIdcardPositive;
					String positiveImage = positiveValue == null ? "" : positiveValue;
					String obverseValue = tccAggregateIdentityView.corporateIdcardObverse;
					String obverseImage = obverseValue != null ? obverseValue : "";
					BaseActivity context = (BaseActivity) tccAggregateIdentityView.getContext();
					// The OCR result goes to IdCardOcrCallback, which writes the certificate data
					// back into this same view.
					facade.idCardOcrV2(positiveImage, obverseImage, 1901, new IdCardOcrCallback(tccAggregateIdentityView, context));
				}
			}
		}
    }

    @Override
    public void onStart() {
    }
}
