/*
 * Base for strategies that turn an AggregateModel into a list of form row models, decide whether
 * the form may be submitted and choose a title string. Subclasses implement buildItems,
 * isSubmittable and getTitle and assemble their rows from the static factories here, each of which
 * pairs resource strings with values read from the model. The constructor accepts an
 * ApplyTypeDispatcher but keeps no reference to it. Only bankAccountItem, bankItem and
 * locationItem accept a null model; the other factories dereference it directly.
 */
package tcc.aggregate;

import android.graphics.Color;

import com.torveria.duapp.common.component.module.ModuleSeparatorBarModel;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateAccountOpeningModel;
import com.torveria.duapp.modules.tcc.model.AggregateAlipayModel;
import com.torveria.duapp.modules.tcc.model.AggregateBankAccountModel;
import com.torveria.duapp.modules.tcc.model.AggregateBankModel;
import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel;
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel;
import com.torveria.duapp.modules.tcc.model.AggregateLocationModel;
import com.torveria.duapp.modules.tcc.model.AggregateMobileModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.AggregatePeriodBeginModel;
import com.torveria.duapp.modules.tcc.model.AggregatePeriodEndModel;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AggregateStrategy {

    public AggregateStrategy(@NotNull ApplyTypeDispatcher applyType) {
    }

    /**
     * Returns an untyped list; the shown subclasses return an empty mutable list for a null model.
     */
    @NotNull
    public abstract List buildItems(@Nullable AggregateModel aggregate);

    public abstract boolean isSubmittable(@Nullable AggregateModel aggregate);

    @NotNull
    public abstract String getTitle(@NotNull AggregateModel aggregate, @NotNull CheckWithListModel check);

    @NotNull
    public static ModuleSeparatorBarModel dividerItem() {
        // A new separator model is created on every call, so each divider in a list is a distinct
        // object.
        return new ModuleSeparatorBarModel(Color.parseColor("#f5f5f9"));
    }

    @NotNull
    public static AggregateAlipayModel alipayAccountItem(@NotNull AggregateModel aggregate) {
        String stringRes = ResourceExtensionsKt.getStringRes(2131756963);
        String realName = aggregate.getRealName();
        // A non-null, non-empty real name gives a subtitle from the b_2.b call on a resource
        // string, the name and a second resource string. A null or empty name falls back to a
        // fixed resource string.
        String subtitle = realName != null && realName.length() != 0
            ? androidx.camera.core.impl.utils.b_2.b(ResourceExtensionsKt.getStringRes(2131756887),
                aggregate.getRealName(), ResourceExtensionsKt.getStringRes(2131756876))
            : ResourceExtensionsKt.getStringRes(2131756964);
        String alipayAccount = aggregate.getAlipayAccount();
        return new AggregateAlipayModel(stringRes, alipayAccount, subtitle);
    }

    @NotNull
    public static AggregateBankAccountModel bankAccountItem(@Nullable AggregateModel aggregate) {
        String title = ResourceExtensionsKt.getStringRes(2131756918);
        String hint;
        if (aggregate != null && aggregate.getUnionApplyTag()) {
            String bankAccount = aggregate.getBankAccount();
            // The hint is blanked only for a union application that has no bank account yet. A
            // union application with an account, a non-union model or a null model gets the
            // resource hint.
            if (bankAccount == null || bankAccount.length() == 0) {
                hint = "";
            } else {
                hint = ResourceExtensionsKt.getStringRes(2131756965);
            }
        } else {
            hint = ResourceExtensionsKt.getStringRes(2131756965);
        }

        List<String> grayField;
        if (aggregate != null) {
            grayField = aggregate.getGrayField();
        } else {
            grayField = null;
        }

        // a field listed in grayField is shown disabled
        boolean enabled = !(grayField == null ? CollectionsKt.emptyList() : grayField).contains("bankAccount");
        String bankAccountValue;
        if (aggregate != null) {
            bankAccountValue = aggregate.getBankAccount();
        } else {
            bankAccountValue = null;
        }

        // A null model or null account yields an empty string, so the row model never receives a
        // null account.
        String account = bankAccountValue != null ? bankAccountValue : "";
        return new AggregateBankAccountModel(title, account, enabled, hint);
    }

    @NotNull
    public static AggregateAccountOpeningModel accountOpeningItem(@NotNull AggregateModel aggregate) {
        // Passes the account name through as returned, possibly null, with null as the third
        // argument.
        return new AggregateAccountOpeningModel(ResourceExtensionsKt.getStringRes(2131756917), aggregate.getBankAccountName(), null);
    }

    @NotNull
    public static AggregateBankModel bankItem(@Nullable AggregateModel aggregate) {
        String title = ResourceExtensionsKt.getStringRes(2131756919);
        String hint = ResourceExtensionsKt.getStringRes(2131756967);
        List<String> grayField;
        if (aggregate != null) {
            grayField = aggregate.getGrayField();
        } else {
            grayField = null;
        }

        // Same gray-field rule as the bank account row, keyed on "bankName"; with a null model or
        // null list the row stays enabled.
        boolean enabled = !(grayField == null ? CollectionsKt.emptyList() : grayField).contains("bankName");
        String bankName;
        if (aggregate != null) {
            bankName = aggregate.getBankName();
        } else {
            bankName = null;
        }

        return new AggregateBankModel(title, bankName == null ? "" : bankName, enabled, hint);
    }

    @NotNull
    public static AggregateBranchBankModel branchBankItem(@NotNull AggregateModel aggregate) {
        String title = ResourceExtensionsKt.getStringRes(2131756979);
        String hint = ResourceExtensionsKt.getStringRes(2131756980);
        String bankBranchName = aggregate.getBankBranchName();
        boolean otherBank = aggregate.isOtherBank();
        // The branch row is always enabled, unlike the two bank rows, and carries the model's
        // isOtherBank flag.
        return new AggregateBranchBankModel(title, bankBranchName, true, hint, otherBank);
    }


    @NotNull
    public static AggregateIdentityModel identityItem(@NotNull AggregateModel aggregate) {
        // Passes the two URL getters first, then the two non-URL getters, each pair in
        // positive-then-obverse order.
        return new AggregateIdentityModel(aggregate.getCorporateIdcardPositiveUrl(), aggregate.getCorporateIdcardObverseUrl(), aggregate.getCorporateIdcardPositive(), aggregate.getCorporateIdcardObverse());
    }

    @NotNull
    public static AggregateMobileModel mobileItem(@NotNull AggregateModel aggregate) {
        String title = ResourceExtensionsKt.getStringRes(2131756973);
        String hint = ResourceExtensionsKt.getStringRes(2131756974);
        // The row is always enabled, and the mobile value goes in exactly as the getter returns
        // it, null included.
        String mobile = aggregate.getMobile();
        return new AggregateMobileModel(title, mobile, true, hint);
    }

    @NotNull
    public static AggregateLocationModel locationItem(@Nullable AggregateModel aggregate) {
        String title = ResourceExtensionsKt.getStringRes(2131756920);
        String hint = ResourceExtensionsKt.getStringRes(2131756968);

        String location;
        if (aggregate != null) {
            location = aggregate.getLocation();
        } else {
            location = null;
        }

        // Converts a missing location, whether from a null model or a null field, to an empty
        // string.
        if (location == null) {
            location = "";
        }

        return new AggregateLocationModel(title, location, true, hint);
    }

    @NotNull
    public static AggregatePeriodBeginModel periodBeginItem(@NotNull AggregateModel aggregate) {
        String periodTitle = ResourceExtensionsKt.getStringRes(2131756969);
        String periodBeginHint = ResourceExtensionsKt.getStringRes(2131756970);
        // The period rows pass the model's begin or end value directly, each with its own title
        // and hint resources.
        String idCardPeriodBegin = aggregate.getIdcardPeriodBegin();
        return new AggregatePeriodBeginModel(periodTitle, idCardPeriodBegin, periodBeginHint);
    }


    @NotNull
    public static AggregatePeriodEndModel periodEndItem(@NotNull AggregateModel aggregate) {
        String periodTitle = ResourceExtensionsKt.getStringRes(2131756971);
        String periodEndHint = ResourceExtensionsKt.getStringRes(2131756972);
        String idCardPeriodEnd = aggregate.getIdcardPeriodEnd();
        return new AggregatePeriodEndModel(periodTitle, idCardPeriodEnd, periodEndHint);
    }


}
