/*
 * Holds the sizes and spacings used to draw a price. The no-argument constructor sets fixed
 * defaults: sign 10, integer 15, decimal 12, unit gap 1 and digit gap 0.5. equals and hashCode
 * both cover all five fields, so equal styles hash alike.
 */
package price.text;


import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.ExtractRestrictResultCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PriceStyle {
    public final int unitSize;          // 货币符号大小
    public final int integerSize;       // 整数部分字号
    public final int decimalSize;       // 小数部分字号
    public final float unitSpacing;     // 货币符号与首个数字之间的间隔
    public final float digitSpacing;    // 数字之间平均间隔

    public PriceStyle() {
        unitSize = 10;
        integerSize = 15;
        decimalSize = 12;
        unitSpacing = 1.0F;
        digitSpacing = 0.5F;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriceStyle)) {
            return false;
        }
        PriceStyle other = (PriceStyle) o;
        if (unitSize != other.unitSize) {
            return false;
        }
        if (integerSize != other.integerSize) {
            return false;
        }
        if (decimalSize != other.decimalSize) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0 apart from -0.0,
        // which matches hashing digitSpacing by its floatToIntBits value.
        if (Float.compare(unitSpacing, other.unitSpacing) != 0) {
            return false;
        }
        return Float.compare(digitSpacing, other.digitSpacing) == 0;
    }

    @Override
    public final int hashCode() {
        // The three ints are folded with a multiplier of 31. The defaults give
        // ((10*31+15)*31+12)*31 = 312697. mixHash then combines unitSpacing with that value, and
        // digitSpacing's bits are added last.
        int result = ((unitSize * 31 + integerSize) * 31 + decimalSize) * 31;
        int mixed = ExtractRestrictResultCallback.mixHash(unitSpacing, result, 31);
        return Float.floatToIntBits(digitSpacing) + mixed;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("PriceStyle(unitSize=").append(unitSize).append(", integerSize=")
                .append(integerSize).append(", decimalSize=").append(decimalSize).append(", unitSpacing=")
                .append(unitSpacing).append(", digitSpacing=").append(digitSpacing).append(")").toString();
    }
}
