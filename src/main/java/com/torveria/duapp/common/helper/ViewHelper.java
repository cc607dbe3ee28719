/*
 * Small static helpers for unsigned-int addition, building a two-entry ArrayMap and writing three
 * joined strings into a TextView.
 */
package com.torveria.duapp.common.helper;

import android.util.ArrayMap;
import android.widget.TextView;

import kotlin.UInt;

/**
 * View帮助类
 *
 */
public final class ViewHelper {

    /**
     * Works through the UInt's decimal text, so values above Integer.MAX_VALUE come back negative
     * and the sum wraps. For example, 4294967295 parses to -1, and adding 2 gives 1.
     */
    public static int plusUInt(UInt uint, int increment) {

        int temp = Integer.parseUnsignedInt(uint.toString()) + increment;

        return temp;
    }


    public static ArrayMap createArrayMap(int capacity, String key1, String value1, String key2, String value2) {

        // capacity only sizes the map at the start; exactly two entries are added, and a repeated
        // key keeps only the second value.
        ArrayMap map = new ArrayMap(capacity);
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static void concatAndSetText(String s1, String s2, String s3, TextView view) {
        String newText = s1 + s2 + s3;
        view.setText(newText);
    }
}
