/*
 * Item func that prepares the root of a product item view. init sets the root id and a white
 * background, then adds an empty child View to the constraint layout with two values chosen by the
 * compact flag and option. bindData does nothing, so the container needs no model data.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func;

import android.view.View;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.utils.LayoutParamsHelper;
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import org.jetbrains.annotations.NotNull;

public final class ProductContainerFunc<M extends BaseProductItemModel, V extends BaseMallProductItemView<M>> implements ProductItemFunc<M, V> {

    public boolean flag;
    public final boolean option;

    @NotNull
    public final String label;

    @Override
    public void bindData(@NotNull V view, @NotNull M model) {
    }

    @Override
    public void init(@NotNull V v) {
        int i;
        v.setId(R.id.base_product_root);
        v.setBackgroundColor(-1);
        // Values by case: with flag off, 187 is paired with 245 (option off) or 225 (option on);
        // with flag on, 174 is paired with 255 or 237.
        int i2 = 187;
        if (this.flag) {
            i2 = 174;
        }
        if (this.option) {
            if (this.flag) {
                i = 237;
            } else {
                i = 225;
            }
        } else if (this.flag) {
            i = 255;
        } else {
            i = 245;
        }
        LayoutParamsHelper.addToConstraintLayout(v, new View(v.getContext()), i2, i, 0, 0, 0, 0, 0, 0, 0, null, null, false, null, 262136);
    }

    @Override
    public void updateCompactMode(boolean z) {
        // Affects only later init calls; a view that is already set up keeps the child it was
        // given.
        this.flag = z;
    }

    @Override
    @NotNull
    public ProductItemFunc<M, V> newInstance() {
        // Copies the current flag, so a copy made after updateCompactMode starts in that mode.
        return new ProductContainerFunc<>(this.flag, this.option);
    }

    @Override
    @NotNull
    public String getTitle() {
        return this.label;
    }

    public ProductContainerFunc(boolean z, boolean z2) {
        this.flag = z;
        this.option = z2;
        // The title is read from a string resource once, at construction.
        this.label = ResourceExtensionsKt.getStringRes(2131756264);
    }
}
