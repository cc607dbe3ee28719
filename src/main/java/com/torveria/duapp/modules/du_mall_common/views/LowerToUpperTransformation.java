/*
 * Display transformation for a TextView that shows lowercase ASCII letters as uppercase without
 * changing the stored text. ReplacementTransformationMethod maps each character in getOriginal to
 * the character at the same index in getReplacement, so both arrays are built the same way from
 * 26-letter ranges and must stay equal in length and order.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.text.method.ReplacementTransformationMethod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CharIterator;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;

import org.jetbrains.annotations.NotNull;

public final class LowerToUpperTransformation extends ReplacementTransformationMethod {
    @Override
    @NotNull
    public final char[] getOriginal() {
        // Builds 'a' through 'z' in order, 26 chars. Index 0 'a' pairs with replacement index 0
        // 'A'.
        Iterable intRange = new CharRange('a', 'z');
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (it.hasNext()) {
            arrayList.add(Character.valueOf(((CharIterator) it).nextChar()));
        }
        return CollectionsKt.toCharArray(arrayList);
    }

    @Override
    @NotNull
    public final char[] getReplacement() {
        // Builds 'A' through 'Z'. Both arrays are rebuilt on every call rather than cached.
        Iterable intRange = new CharRange('A', 'Z');
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (it.hasNext()) {
            arrayList.add(Character.valueOf(((CharIterator) it).nextChar()));
        }
        return CollectionsKt.toCharArray(arrayList);
    }
}
