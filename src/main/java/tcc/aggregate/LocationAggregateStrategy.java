/*
 * Strategy with the same rows as CorporateAggregateStrategy plus a location row and a location
 * check. buildItems returns thirteen items, with locationItem inserted between the bank and branch
 * rows. isSubmittable adds bankLocationCheck to the seven corporate checks. getTitle depends on
 * the whitelist flag of the check object.
 */
package tcc.aggregate;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationAggregateStrategy extends AggregateStrategy {

    public LocationAggregateStrategy(ApplyTypeDispatcher applyType) {
        super(applyType);
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final List<Object> buildItems(@Nullable AggregateModel aggregate) {
        if (aggregate == null) {
            return new ArrayList<>();
        }
        // The factories run in array order, so each dividerItem call yields its own instance and
        // the location row sits fifth.
        return CollectionsKt.mutableListOf(new Object[]{
                new AggregateGreenBgTipModel(ResourceExtensionsKt.getStringRes(2131756975)),
                accountOpeningItem(aggregate),
                bankAccountItem(aggregate),
                bankItem(aggregate),
                locationItem(aggregate),
                branchBankItem(aggregate),
                mobileItem(aggregate),
                alipayAccountItem(aggregate),
                dividerItem(),
                identityItem(aggregate),
                dividerItem(),
                periodBeginItem(aggregate),
                periodEndItem(aggregate)
        });
    }

    @Override // tcc.aggregate.AggregateStrategy
    public final boolean isSubmittable(@Nullable AggregateModel aggregate) {
        if (aggregate == null) return false;
        // All eight checks are required. A model that fails only bankLocationCheck is rejected
        // here, though CorporateAggregateStrategy would accept it.
        if (aggregate.bankAccountCheck() && aggregate.bankCodeCheck() && aggregate.corporateCheck() && aggregate.periodCheck() && aggregate.branchCheck(true) && aggregate.bankLocationCheck() && aggregate.mobileCheck() && aggregate.alipayCheck()) {
            return true;
        }
        return false;
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final String getTitle(@NotNull AggregateModel aggregate, @NotNull CheckWithListModel checkWithListModel) {
        // A whitelisted check object gets the title PersonalAggregateStrategy uses; otherwise this
        // returns the CorporateAggregateStrategy title.
        if (checkWithListModel.isExistWhiteList()) {
            return ResourceExtensionsKt.getStringRes(2131756962);
        }
        return ResourceExtensionsKt.getStringRes(2131756953);
    }
}
