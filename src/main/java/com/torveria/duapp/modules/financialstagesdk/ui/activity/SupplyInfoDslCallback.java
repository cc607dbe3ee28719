/*
 * Shows the server-driven banner on the supply-info page once the banner request succeeds. The
 * model is placed into the binding's frame container under the supply page type.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSupplyInfoBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceBannerHelper;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class SupplyInfoDslCallback extends BaseNetCallback<DslModel> {
    public final SupplyInfoActivity activity;

    @Override
    public final void onSuccess(DslModel obj) {
        DslModel dslModel = (DslModel) obj;
        // The base success handling runs before the banner is drawn.
        super.onSuccess(dslModel);
        SupplyInfoActivity supplyInfoActivity = this.activity;
        ActivityFsSupplyInfoBinding activityFsSupplyInfoBinding = supplyInfoActivity.binding;
        if (activityFsSupplyInfoBinding == null) {
            activityFsSupplyInfoBinding = null;
        }
        // frameContainer hosts the banner, and the supply page type tells the helper which page is
        // asking. The two trailing arguments are left null here.
        FinanceBannerHelper.showDslBanner(supplyInfoActivity, dslModel, activityFsSupplyInfoBinding.frameContainer, FinancialDSLPageType.SUPPLY_PAGE.getType(), null, null);
    }

    public SupplyInfoDslCallback(SupplyInfoActivity supplyInfoActivity) {
        super(supplyInfoActivity);
        this.activity = supplyInfoActivity;
    }
}
