/*
 * Builds a static table that maps each EffectiveConnectionType constant's ordinal to a case number
 * from 1 to 5, for code that switches on those numbers.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.EffectiveConnectionType;

public final class EffectiveConnectionTypeMap {
    public static final int[] $SwitchMap$com$torveria$duapp$libs$networkdiagnose$nqe$rtt$EffectiveConnectionType;

    static {
        // Sized by the enum's constant count at runtime, so any slot not assigned below stays 0.
        int[] mapping = new int[EffectiveConnectionType.values().length];
        // Each store has its own try, so a constant absent at runtime (NoSuchFieldError) leaves
        // only its own slot at 0 and the rest still fill.
        try {
            mapping[EffectiveConnectionType.TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EffectiveConnectionType.TYPE_OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EffectiveConnectionType.TYPE_2G.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EffectiveConnectionType.TYPE_3G.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EffectiveConnectionType.TYPE_4G.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$torveria$duapp$libs$networkdiagnose$nqe$rtt$EffectiveConnectionType = mapping;
    }
}
