/*
 * Strategy whose form shows the account-opening, bank account, bank, branch, mobile and Alipay
 * rows, then the identity row between dividers and the two period rows. buildItems creates all
 * twelve items up front and returns them as one mutable list. isSubmittable requires seven model
 * checks. getTitle returns a fixed resource string whatever the model or check object holds.
 */
package tcc.aggregate;

import com.torveria.duapp.common.component.module.ModuleSeparatorBarModel;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateAccountOpeningModel;
import com.torveria.duapp.modules.tcc.model.AggregateAlipayModel;
import com.torveria.duapp.modules.tcc.model.AggregateBankAccountModel;
import com.torveria.duapp.modules.tcc.model.AggregateBankModel;
import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel;
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel;
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel;
import com.torveria.duapp.modules.tcc.model.AggregateMobileModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.AggregatePeriodBeginModel;
import com.torveria.duapp.modules.tcc.model.AggregatePeriodEndModel;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CorporateAggregateStrategy extends AggregateStrategy {

    public CorporateAggregateStrategy(ApplyTypeDispatcher applyType) {
        super(applyType);
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final List<Object> buildItems(@Nullable AggregateModel aggregate) {
        // A null model yields an empty mutable list instead of any rows.
        if (aggregate == null) {
            return new ArrayList<>();
        }
        // The banner text is a fixed resource string, the same one LocationAggregateStrategy uses
        // and PersonalAggregateStrategy falls back to.
        String stringRes = ResourceExtensionsKt.getStringRes(2131756975);
        AggregateGreenBgTipModel secondTip = new AggregateGreenBgTipModel(stringRes);
        AggregateAccountOpeningModel accountOpeningItem = accountOpeningItem(aggregate);
        AggregateBankAccountModel bankAccountItem = bankAccountItem(aggregate);
        AggregateBankModel bankItem = bankItem(aggregate);
        AggregateBranchBankModel branchBankItem = branchBankItem(aggregate);
        AggregateMobileModel mobileItem = mobileItem(aggregate);
        AggregateAlipayModel alipayAccountItem = alipayAccountItem(aggregate);
        ModuleSeparatorBarModel moduleSeparatorBarModel = dividerItem();
        AggregateIdentityModel identityItem = identityItem(aggregate);
        ModuleSeparatorBarModel moduleSeparatorBarModel2 = dividerItem();
        AggregatePeriodBeginModel periodBeginItem = periodBeginItem(aggregate);
        AggregatePeriodEndModel periodEndItem = periodEndItem(aggregate);
        // The item order is tip, account opening, bank account, bank, branch, mobile, Alipay,
        // divider, identity, divider, period begin, period end. The two dividers come from
        // separate dividerItem calls and are distinct instances.
        return CollectionsKt.mutableListOf(new Object[]{secondTip, accountOpeningItem, bankAccountItem, bankItem, branchBankItem, mobileItem, alipayAccountItem, moduleSeparatorBarModel, identityItem, moduleSeparatorBarModel2, periodBeginItem, periodEndItem});
    }

    @Override // tcc.aggregate.AggregateStrategy
    public final boolean isSubmittable(@Nullable AggregateModel aggregate) {
        if (aggregate == null) return false;
        // All seven checks must pass. They are evaluated left to right and stop at the first
        // failure. branchCheck is called with true, and unlike the personal strategy this one also
        // requires the corporate, period and Alipay checks.
        if (aggregate.bankAccountCheck() && aggregate.bankCodeCheck() && aggregate.corporateCheck() && aggregate.periodCheck() && aggregate.branchCheck(true) && aggregate.mobileCheck() && aggregate.alipayCheck()) {
            return true;
        }
        return false;
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final String getTitle(@NotNull AggregateModel aggregate, @NotNull CheckWithListModel checkWithListModel) {
        // This is the same resource string that LocationAggregateStrategy returns when no
        // whitelist exists.
        return ResourceExtensionsKt.getStringRes(2131756953);
    }
}
