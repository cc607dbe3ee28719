/*
 * Orders kotlin Pairs by the download priority of their second element, a MiniPackageInfo, highest
 * first; a null info counts as priority 0.
 */
package com.torveria.duapp.modules.rn.utils;

import com.torveria.duapp.modules.rn.models.MiniPackageInfo;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/** 按 MiniPackageInfo 的下载优先级降序比较 Pair。 */
public final class PackagePriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        MiniPackageInfo rightInfo = (MiniPackageInfo) ((Pair) right).getSecond();
        Integer rightPriority = rightInfo != null ? rightInfo.getDownLoadPriority() : 0;
        MiniPackageInfo leftInfo = (MiniPackageInfo) ((Pair) left).getSecond();
        // Comparing right against left reverses the natural order. With left priority 2 and right
        // priority 5, the result is positive, so 5 sorts first.
        return ComparisonsKt.compareValues(rightPriority, leftInfo != null ? leftInfo.getDownLoadPriority() : 0);
    }
}
