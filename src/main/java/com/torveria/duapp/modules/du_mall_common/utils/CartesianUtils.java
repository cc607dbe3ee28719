/*
 * Builds every combination that takes one element from each inner list and passes each one through
 * a caller function, keeping only non-null results. The order is like an odometer, with the last
 * list changing fastest. cartesianProduct holds an index array, and incrementIndices advances it
 * after each combination.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CartesianUtils {
    @NotNull
    public static <T, R> ArrayList<R> cartesianProduct(@NotNull List<? extends List<? extends T>> list, @NotNull Function1<? super List<? extends T>, ? extends R> function1) {
        // An empty outer list has no combinations.
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        int[] indices = new int[list.size()];
        int size = 1;
        for (List<? extends T> group : list) {
            // The count is the product of group sizes. For [[a,b],[x,y,z]] that is 6, produced as
            // ax, ay, az, bx, by, bz.
            size *= group.size();
        }
        // Any empty inner list makes the product 0, so the result is empty.
        if (size == 0) {
            return new ArrayList<>();
        }
        ArrayList<R> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ArrayList<T> combination = new ArrayList<>();
            int size2 = list.size();
            for (int i2 = 0; i2 < size2; i2++) {
                combination.add(list.get(i2).get(indices[i2]));
            }
            R result = function1.invoke(combination);
            if (result != null) {
                arrayList.add(result);
            }
            // After the last combination every index wraps back to 0. The carry stops at position
            // 0, so no index goes out of range.
            incrementIndices(list, indices, list.size() - 1);
        }
        return arrayList;
    }

    // Advances the indices like an odometer, carrying into the previous position on overflow.
    public static <T> void incrementIndices(List<? extends List<? extends T>> list, int[] indices, int i) {
        // i must be a valid position. At position 0, an overflow just resets that index to 0,
        // because there is no earlier position to carry into.
        indices[i] = indices[i] + 1;
        if (indices[i] > list.get(i).size() - 1) {
            indices[i] = 0;
            int i2 = i - 1;
            if (i2 >= 0) {
                incrementIndices(list, indices, i2);
            }
        }
    }
}
