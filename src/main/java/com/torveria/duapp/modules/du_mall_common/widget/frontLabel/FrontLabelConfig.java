/*
 * Holds four label styling values that always take fixed defaults: font size 10, weight 400,
 * isLine3 false and isUse375 true. Because both constructors set the same values, every instance
 * is equal to every other. equals, hashCode and toString all cover these four fields.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@IsNotNetModel
public final class FrontLabelConfig {
    public final int fontSize;

    public final int fontWeight;

    public final boolean isLine3;

    public final boolean isUse375;

    public FrontLabelConfig() {
        // The no-argument constructor delegates with 0, which the other constructor does not read.
        this(0);
    }

    // the argument is ignored; every field takes its default value
    public FrontLabelConfig(int defaultsMask) {
        this.fontSize = 10;
        this.fontWeight = 400;
        this.isLine3 = false;
        this.isUse375 = true;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrontLabelConfig)) {
            return false;
        }
        FrontLabelConfig frontLabelConfig = (FrontLabelConfig) obj;
        if (this.fontSize != frontLabelConfig.fontSize) {
            return false;
        }
        if (this.fontWeight != frontLabelConfig.fontWeight) {
            return false;
        }
        if (this.isLine3 != frontLabelConfig.isLine3) {
            return false;
        }
        // All four fields must match, in the order fontSize, fontWeight, isLine3, isUse375; the
        // first mismatch returns false.
        return this.isUse375 == frontLabelConfig.isUse375;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields with multiplier 31, and booleans become 1231 or 1237. For the
        // defaults: (10*31+400)*31 = 22010, plus 1237 gives 23247, times 31 is 720657, plus 1231
        // gives 721888.
        return ((this.fontSize * 31 + this.fontWeight) * 31 + (this.isLine3 ? 1231 : 1237)) * 31 + (this.isUse375 ? 1231 : 1237);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FrontLabelConfig(fontSize=");
        sb.append(this.fontSize);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", isLine3=");
        sb.append(this.isLine3);
        sb.append(", isUse375=");
        // The defaults print as FrontLabelConfig(fontSize=10, fontWeight=400, isLine3=false,
        // isUse375=true).
        return sb.append(this.isUse375).append(")").toString();
    }
}
