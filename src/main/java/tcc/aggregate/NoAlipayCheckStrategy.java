/*
 * Gates submission on six checks: the four bank checks plus corporateCheck and periodCheck,
 * without alipayCheck. It builds a form of bank rows, then identity and period rows, and ends with
 * an additional item made from the model's qualifications and business addition pictures. The top
 * tip falls back through model texts to a default resource. The title depends on the white-list
 * flag of the check model.
 */
package tcc.aggregate;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateAdditionalModel;
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shares its row helpers with the sibling strategies through AggregateStrategy and differs only in
 * the checks, the items and the title resources.
 */
public final class NoAlipayCheckStrategy extends AggregateStrategy {

    public NoAlipayCheckStrategy(@NotNull ApplyTypeDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Same checks and order as the full variant minus the final alipayCheck, so a model that fails
     * only that check can still submit here.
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
                && data.bankLocationCheck();
    }

    /**
     * Thirteen entries in display order: tip, title row, five bank rows, divider, identity, period
     * begin, period end, divider, additional item. Unlike the full variant, no divider separates
     * identity from the period rows.
     */
    @NotNull
    @Override
    public List<Object> buildItems(@Nullable AggregateModel data) {
        if (data == null) {
            return new ArrayList<>();
        }
        // Tip text falls back from the union apply tips to the top description, then to the default text
        String tips = data.getUnionApplyTips();
        // Only null triggers the fallback; an empty tip string from the model is kept as it is.
        if (tips == null) {
            tips = data.getTopDesc();
        }
        // The qualifications and business addition pictures go straight from the model into the
        // last item, with no null check at this point.
        return CollectionsKt.mutableListOf(
                new AggregateGreenBgTipModel(tips == null ? ResourceExtensionsKt.getStringRes(2131756976) : tips),
                new AggregateTitleModel(
                        ResourceExtensionsKt.getStringRes(2131756916),
                        0x14, 0x12, 0x14, 0),
                accountOpeningItem(data),
                bankAccountItem(data),
                bankItem(data),
                locationItem(data),
                branchBankItem(data),
                dividerItem(),
                identityItem(data),
                periodBeginItem(data),
                periodEndItem(data),
                dividerItem(),
                new AggregateAdditionalModel(
                        data.getQualifications(),
                        data.getBusinessAdditionPics())
        );
    }

    /**
     * Uses the same non-white-list resource as the minimal variant and the same white-list
     * resource as the full variant.
     */
    @NotNull
    @Override
    public String getTitle(@NotNull AggregateModel data, @NotNull CheckWithListModel model) {
        return ResourceExtensionsKt.getStringRes(
                model.isExistWhiteList() ? 2131756962 : 2131756956
        );
    }
}
