/*
 * Implements a form variant whose submit gate chains seven validation checks on the aggregate
 * model. Its item list puts bank and account rows first, then the identity row and the two period
 * rows, with dividers between. A null model gives false from isSubmittable and an empty list from
 * buildItems. The title depends only on the white-list flag of the check model.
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

/**
 * The row helpers such as bankItem and dividerItem, and the dispatcher passed to super, come from
 * AggregateStrategy; this subclass only picks which helpers run, their order, and which checks
 * gate submission.
 */
public final class FullCheckStrategy extends AggregateStrategy {

    public FullCheckStrategy(@NotNull ApplyTypeDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * The && chain short-circuits, so the first failing check skips the rest. branchCheck gets the
     * model's own isOtherBank flag, so the branch rule follows the bank choice.
     */
    @Override
    public boolean isSubmittable(@Nullable AggregateModel data) {
        if (data == null) {
            return false;
        }
        return data.bankAccountCheck()
                && data.bankCodeCheck()
                && data.corporateCheck()
                && data.periodCheck()
                && data.branchCheck(data.isOtherBank())
                && data.bankLocationCheck()
                && data.alipayCheck();
    }

    /**
     * List order is display order: tip, five bank rows, the alipayAccountItem row, divider,
     * identity, divider, period begin, period end, which is twelve entries.
     */
    @NotNull
    @Override
    public List<Object> buildItems(@Nullable AggregateModel data) {
        if (data == null) {
            return new ArrayList<>();
        }
        return CollectionsKt.mutableListOf(
                new AggregateGreenBgTipModel(ResourceExtensionsKt.getStringRes(2131756975)),
                accountOpeningItem(data),
                bankAccountItem(data),
                bankItem(data),
                locationItem(data),
                branchBankItem(data),
                alipayAccountItem(data),
                dividerItem(),
                identityItem(data),
                dividerItem(),
                periodBeginItem(data),
                periodEndItem(data)
        );
    }


    /**
     * data is ignored; the same check model always yields the same resource string.
     */
    @NotNull
    @Override
    public String getTitle(@NotNull AggregateModel data, @NotNull CheckWithListModel model) {
        return ResourceExtensionsKt.getStringRes(
                model.isExistWhiteList() ? 2131756962 : 2131756953
        );
    }
}
