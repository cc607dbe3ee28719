/*
 * On success, hands the received DslModel to FsRealNameAuthActivity.renderDslPage, together with
 * the activity, to build the page.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class RealNameAuthCallback extends BaseNetCallback<DslModel> {
    public final FsRealNameAuthActivity activity;

    public RealNameAuthCallback(FsRealNameAuthActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public final void onSuccess(DslModel obj) {
        DslModel dslModel = (DslModel) obj;
        // The base handling runs before rendering.
        super.onSuccess(dslModel);
        FsRealNameAuthActivity.renderDslPage(activity, dslModel);
    }
}
