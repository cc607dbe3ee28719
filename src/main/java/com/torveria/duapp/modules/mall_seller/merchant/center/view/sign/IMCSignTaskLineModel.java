/*
 * An immutable holder for one background colour int. Equality, hash and string form all depend on
 * that field alone.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view.sign;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@IsNotNetModel
public final class IMCSignTaskLineModel {

    public final int backgroundColor;

    /**
     * The no-argument form stores colour 0.
     */
    public IMCSignTaskLineModel() {
        this(0);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        return (obj instanceof IMCSignTaskLineModel) && this.backgroundColor == ((IMCSignTaskLineModel) obj).backgroundColor;
    }

    @Override
    public final int hashCode() {
        // The hash is the colour value itself, so two models with the same colour hash the same.
        return this.backgroundColor;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("IMCSignTaskLineModel(backgroundColor=").append(this.backgroundColor).append(")").toString();
    }

    public IMCSignTaskLineModel(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
