/*
 * String helpers: concatIntAndText writes the int in decimal before the text (3 and "px" give
 * "3px"), buildText appends head, first, second, the list and then tail in that order, and
 * toPopPair pairs a key with a new PopDescription.
 */
package app.text3;

import com.torveria.duapp.common.pop.manager.PopDescription;
import com.torveria.duapp.common.pop.manager.PopType;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PopTextKt {

    public static String concatIntAndText(int i, String str) {
        return i + str;
    }

    public static StringBuilder buildText(String head, String first, String second, String tail, List list) {
        StringBuilder sb = new StringBuilder(head);
        sb.append(first);
        sb.append(second);
        sb.append(list);
        sb.append(tail);
        return sb;
    }

    public static Pair toPopPair(int i, String str, PopType popType, Integer key) {
        return TuplesKt.to(key, new PopDescription(i, str, popType));
    }
}
