/*
 * Orders pickup point area models by firstUs in natural String order through compareValues, so
 * entries with no firstUs sort ahead of any non-empty one. Each argument is cast to
 * PickupPointAreaInfoModel, so other element types throw ClassCastException.
 */
package app.mall.pickup;

import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按 firstUs 比较，为 null 时按空字符串处理
 */
public final class FirstUsComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        String firstUs = ((PickupPointAreaInfoModel)first).getFirstUs();
        if (firstUs == null) {
            firstUs = "";
        }

        String otherFirstUs = null;
        String secondFirstUs = ((PickupPointAreaInfoModel)second).getFirstUs();
        if (secondFirstUs != null) {
            otherFirstUs = secondFirstUs;
        } else {
            otherFirstUs = "";
        }

        // For firstUs "B" against a null, this compares "B" with "" and returns a positive number,
        // so the null entry sorts first.
        return ComparisonsKt.compareValues(firstUs, otherFirstUs);
    }
}
