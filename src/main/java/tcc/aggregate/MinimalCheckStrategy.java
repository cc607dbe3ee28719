/*
 * Gates submission on four bank checks only and builds a short bank-only form with no identity or
 * period rows. The top tip uses text from the model when present, and the title is one fixed
 * string resource whatever the arguments.
 */
package tcc.aggregate;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MinimalCheckStrategy extends AggregateStrategy {

    public MinimalCheckStrategy(@NotNull ApplyTypeDispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * corporateCheck and periodCheck are not required here, which matches the absence of identity
     * and period rows in buildItems; a null model still gives false.
     */
    @Override
    public boolean isSubmittable(@Nullable AggregateModel data) {
        if (data == null) {
            return false;
        }
        return data.bankAccountCheck()
                && data.bankCodeCheck()
                && data.branchCheck(data.isOtherBank())
                && data.bankLocationCheck();
    }

    /**
     * Tip example: union apply tips null and top description set shows the top description; both
     * null shows the default resource text. The title row's numeric arguments are passed as given.
     * The list has eight entries and ends with a divider.
     */
    @NotNull
    @Override
    public List<Object> buildItems(@Nullable AggregateModel data) {
        if (data == null) {
            return new ArrayList<>();
        }
        // Tip text falls back from the union apply tips to the top description, then to the default text
        String tips = data.getUnionApplyTips();
        // Only null triggers the fallback; an empty string from getUnionApplyTips is kept and
        // shown as an empty tip.
        if (tips == null) {
            tips = data.getTopDesc();
        }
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
                dividerItem()
        );
    }

    /**
     * Both arguments are unused, so every caller gets the same resource string.
     */
    @NotNull
    @Override
    public String getTitle(@NotNull AggregateModel data, @NotNull CheckWithListModel model) {
        return ResourceExtensionsKt.getStringRes(2131756956);
    }
}
