/*
 * Strategy whose form is built around the Alipay account row. buildItems emits a tip banner, a
 * title, the Alipay row and a divider. It adds the identity row and a second divider only when the
 * model is not a second modify. isSubmittable and getTitle follow the same isSecondModify flag.
 */
package tcc.aggregate;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel;
import com.torveria.duapp.modules.tcc.model.CheckWithListModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlipayAggregateStrategy extends AggregateStrategy {

    public AlipayAggregateStrategy(ApplyTypeDispatcher applyType) {
        super(applyType);
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final List<Object> buildItems(@Nullable AggregateModel aggregate) {
        if (aggregate == null) {
            return new ArrayList<>();
        }
        ArrayList<Object> arrayList = new ArrayList<>();
        String topDesc = aggregate.getTopDesc();
        // A null top description falls back to a resource string; an empty one is kept as it is.
        if (topDesc == null) {
            topDesc = ResourceExtensionsKt.getStringRes(2131756978);
        }
        arrayList.add(new AggregateGreenBgTipModel(topDesc));
        String stringRes = ResourceExtensionsKt.getStringRes(2131756981);
        arrayList.add(new AggregateTitleModel(stringRes, 16, 15, 20, 0));
        arrayList.add(alipayAccountItem(aggregate));
        arrayList.add(dividerItem());
        if (!aggregate.isSecondModify()) {
            arrayList.add(identityItem(aggregate));
            arrayList.add(dividerItem());
        }
        return arrayList;
    }

    @Override // tcc.aggregate.AggregateStrategy
    public final boolean isSubmittable(@Nullable AggregateModel aggregate) {
        if (aggregate == null || !aggregate.alipayCheck()) return false;
        // The Alipay check must pass first. After that, a second modify is enough; otherwise the
        // corporate check must also pass. For example, alipayCheck true, second modify false and
        // corporateCheck false give false.
        return aggregate.isSecondModify() || aggregate.corporateCheck();
    }

    @Override // tcc.aggregate.AggregateStrategy
    @NotNull
    public final String getTitle(@NotNull AggregateModel aggregate, @NotNull CheckWithListModel check) {
        // A second modify gets one resource title; otherwise it gets the same title that
        // PersonalAggregateStrategy returns.
        return aggregate.isSecondModify() ? ResourceExtensionsKt.getStringRes(2131756956) : ResourceExtensionsKt.getStringRes(2131756962);
    }
}
