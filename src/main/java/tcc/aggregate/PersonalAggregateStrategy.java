/*
 * Strategy with the smallest row set: a tip banner, the account-opening, bank account, bank,
 * branch and mobile rows, a divider, and an optional bank card tip. isSubmittable needs only the
 * bank account, bank code, branch and mobile checks. getTitle always returns the same resource
 * string.
 */
package tcc.aggregate;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateBindBankcardTipsModel;
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.BindBankCardInfo;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersonalAggregateStrategy extends AggregateStrategy {

    public PersonalAggregateStrategy(ApplyTypeDispatcher applyType) {
        super(applyType);
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final List<Object> buildItems(@Nullable AggregateModel aggregate) {
        if (aggregate == null) {
            return new ArrayList<>();
        }
        ArrayList<Object> arrayList = new ArrayList<>();

        // グリーンバナー
        String upgradeTips = aggregate.getUpgradeTips();
        if (upgradeTips == null || upgradeTips.length() == 0) {
            // An empty upgrade tip is treated like a missing one, so either falls back to the
            // resource banner text shared with the corporate and location strategies.
            upgradeTips = null;
        }
        String tipText = upgradeTips != null ? upgradeTips : ResourceExtensionsKt.getStringRes(2131756975);
        arrayList.add(new AggregateGreenBgTipModel(tipText));

        // 以下、フィールド一覧
        arrayList.add(accountOpeningItem(aggregate));
        arrayList.add(bankAccountItem(aggregate));
        arrayList.add(bankItem(aggregate));
        arrayList.add(branchBankItem(aggregate));
        arrayList.add(mobileItem(aggregate));

        // 区切り線
        arrayList.add(dividerItem());

        // カードバナー
        BindBankCardInfo bindBankCardInfo = aggregate.getBindBankCardInfo();
        String rightTips = bindBankCardInfo != null ? bindBankCardInfo.getRightTips() : null;
        if (rightTips == null || rightTips.length() == 0) {
            // With no card info or an empty right tip, the list ends at the divider: the banner,
            // five field rows and the divider make seven items. Otherwise the card tip makes
            // eight.
            return arrayList;
        }

        BindBankCardInfo currentBindBankCardInfo = aggregate.getBindBankCardInfo();
        AggregateBindBankcardTipsModel bindBankCard = new AggregateBindBankcardTipsModel(
                currentBindBankCardInfo != null ? currentBindBankCardInfo.getRightTips() : null);
        arrayList.add(bindBankCard);

        return arrayList;
    }

    @Override // tcc.aggregate.AggregateStrategy
    public final boolean isSubmittable(@Nullable AggregateModel aggregate) {
        if (aggregate == null) return false;
        // No corporate, period or Alipay check is required, and this form has no rows for them
        // either; branchCheck is still called with true.
        if (aggregate.bankAccountCheck() && aggregate.bankCodeCheck() && aggregate.branchCheck(true) && aggregate.mobileCheck()) {
            return true;
        }
        return false;
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final String getTitle(@NotNull AggregateModel aggregate, @NotNull CheckWithListModel check) {
        return ResourceExtensionsKt.getStringRes(2131756962);
    }
}
