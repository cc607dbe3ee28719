/*
 * Handles the response of the certificate-existence check on the real-name screen and picks the
 * next step. The returned jump URL is stored in the activity's pendingText first. If the
 * certificate already exists, a dialog shows the server's tip and its confirm button runs
 * RealNameConfirmListener. Otherwise a protocol log request is sent, and the flow continues by one
 * of three routes chosen from fromTempCert and whether the name or ID number was edited.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.LiveData;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.network.request.paged.PagedRealNameObserver;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.CheckCertificateIdExistModel;

import app.applystatus.RealNameAuthFacade;


public final class CertificateCheckCallback extends ProgressDialogCallback<CheckCertificateIdExistModel> {
    public final RealNameAuthenticationActivityV2 activity;

    public CertificateCheckCallback(RealNameAuthenticationActivityV2 activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CheckCertificateIdExistModel result) {
        super.onSuccess(result);
        // A null body stops here, so pendingText keeps its previous value and no dialog or auth
        // step starts.
        if (result == null) {
            return;
        }
        String tips2 = result.getJumpUrl();
        if (tips2 == null) {
            tips2 = "";
        }
        this.activity.pendingText = tips2;
        // Only the value 1 means the certificate exists; any other value takes the else branch.
        if (result.isExists() == 1) {
            DuCommonDialog.Builder builder = new DuCommonDialog.Builder();
            builder.title = this.activity.getString(com.torveria.duapp.modules.financialstagesdk.R.string.financial_sdk_real_name_certificate_exists);
            String tipsMsg = result.getTipsMsg();
            if (tipsMsg == null) {
                tipsMsg = "";
            }
            builder.content = tipsMsg;
            builder.canceledOnTouchOutside = true;
            builder.contentGravity = GravityCompat.START;
            builder.setNegativeStrOrDefault("取消");
            builder.setPositiveStr(this.activity.getString(com.torveria.duapp.modules.financialstagesdk.R.string.financial_sdk_real_name_certificate_exists_confirm));
            builder.positiveListener = new RealNameConfirmListener(this.activity);
            DuCommonDialog dialog = builder.build();
            dialog.showInActivity(this.activity);
        } else {
            RealNameAuthFacade.INSTANCE.addProtocolLog(new ProtocolLogCallback(this.activity).withoutToast());
            // In the temp-cert case with an edited name or ID, the edited values are saved first
            // and DoNextCallback receives the saved result. Temp-cert with both fields unchanged
            // goes to launchToAuth, and the non-temp-cert flow goes to startAuth.
            if (this.activity.fromTempCert && (!this.activity.isNameUnchanged() || !this.activity.isIdCardUnchanged())) {
                // The old loading dialog is dismissed before the field is overwritten, so it is
                // not left showing with no reference to it.
                FsCommonDialog fsCommonDialog = this.activity.loadingDialog;
                if (fsCommonDialog != null) {
                    fsCommonDialog.dismiss();
                }
                this.activity.loadingDialog = CommonDialogs.showDefaultLoading(this.activity);
                // Both values are read without spaces, the same form the input watchers compare
                // against.
                String nameContent = this.activity.binding.duvName.getContentWithoutSpace();
                String idCardContent = this.activity.binding.duvIdCardNo.getContentWithoutSpace();
                LiveData liveSaveCertify = RealNameAuthFacade.INSTANCE.saveTempCertifyInfo(nameContent, idCardContent);
                RealNameAuthenticationActivityV2 activityV2 = this.activity;
                // Because the activity is the lifecycle owner, delivery stops once the activity is
                // destroyed.
                liveSaveCertify.observe(activityV2, new PagedRealNameObserver(2, new DoNextCallback(activityV2)));
            } else if (this.activity.fromTempCert) {
                this.activity.launchToAuth();
            } else {
                this.activity.startAuth();
            }
        }
    }
}
