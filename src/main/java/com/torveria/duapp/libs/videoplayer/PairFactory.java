package com.torveria.duapp.libs.videoplayer;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PairFactory {
    /**
     * The number is truncated to int before it becomes text, e.g. 2.9 becomes "2".
     */
    public static Pair toPair(String str, Number number) {
        return TuplesKt.to(str, String.valueOf(number.intValue()));
    }
}
