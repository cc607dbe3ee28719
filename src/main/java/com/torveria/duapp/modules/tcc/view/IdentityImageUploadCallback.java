/*
 * Connects the identity image dialog to the upload flow. onResult shows a progress dialog and
 * uploads the chosen path through FsUploadIdImageHelper. It passes an IdImageUploadCallback that
 * carries the side index and path, so the result can be stored and onShow called afterwards.
 * onDismiss clears the view's value and URL for the removed side. It then updates the
 * AggregateIdentityModel item with a new AggregateIdCardModel for that side.
 */
package com.torveria.duapp.modules.tcc.view;

import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper;
import com.torveria.duapp.modules.tcc.model.AggregateIdCardModel;
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel;

import app.idupload.InputDialogContract;

import org.jetbrains.annotations.Nullable;

public final class IdentityImageUploadCallback implements InputDialogContract.ResultCallback {
    public final TccAggregateIdentityView identityView;

    public IdentityImageUploadCallback(TccAggregateIdentityView tccAggregateIdentityView) {
        this.identityView = tccAggregateIdentityView;
    }

    @Override
    public final void onResult(int i, @Nullable String str) {
        // A null or empty path means no image, so neither the progress dialog nor an upload
        // starts.
        if (!(str == null || str.length() == 0)) {
            int defaultValue = TccAggregateIdentityView.DEFAULT_VALUE;
			TccAggregateIdentityView tccAggregateIdentityView = this.identityView;

			((BaseActivity) tccAggregateIdentityView.getContext()).showProgressDialog("");
            IdImageUploadCallback idImageUploadCallback = new IdImageUploadCallback(tccAggregateIdentityView, i, str);
            // The same context, cast to BaseActivity, fills both activity parameters, so the view
            // must be hosted directly in a BaseActivity.
            new FsUploadIdImageHelper((BaseActivity) tccAggregateIdentityView.getContext(), (BaseActivity) tccAggregateIdentityView.getContext(), idImageUploadCallback).uploadIdImage(str);
        }
    }

    @Override
    public final void onDismiss(int index) {
        int defaultValue = TccAggregateIdentityView.DEFAULT_VALUE;
        TccAggregateIdentityView tccAggregateIdentityView = this.identityView;

        boolean z = true;
        // Index 0 clears the positive pair. Any other index, for example 1, clears the obverse
        // pair, matching how IdImageUploadCallback stores the sides.
        if (index != 0) {
            z = false;
        }
        if (!z) {
            tccAggregateIdentityView.corporateIdcardObverse = null;
            tccAggregateIdentityView.corporateIdCardObverseUrl = null;
        } else {
            tccAggregateIdentityView.corporateIdcardPositive = null;
            tccAggregateIdentityView.corporateIdCardPositiveUrl = null;
        }
        // The first argument is index == 0, the same test as the branch above; the other three are
        // null.
        AggregateIdCardModel idCardModel = new AggregateIdCardModel(index == 0, null, null, null);
		TccAggregateIdentityView application2 = tccAggregateIdentityView;
		application2.updateItemByClass(AggregateIdentityModel.class, false, new UpdateIdentifyCallback(idCardModel, application2));
    }
}
