/*
 * Button handler that only closes the dialog it is attached to. It serves as the cancel action in
 * the insurance apply prompt.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

public final class DismissButtonListener implements CommonDialog2.CommonDialogButtonListener {

    @Override
    public final void onButtonClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
    }
}
