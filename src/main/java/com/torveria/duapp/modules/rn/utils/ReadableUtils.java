package com.torveria.duapp.modules.rn.utils;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Java views of React Native's bridge values, for native code that reads what a mini
 * program passed.
 */
public final class ReadableUtils {

    private ReadableUtils() {
    }

    /** The items of [array] in order (nested arrays and maps as lists and maps); null gives an empty list. */
    public static List<Object> readableArrayToList(@Nullable ReadableArray array) {
        return array == null ? new ArrayList<>() : array.toArrayList();
    }
}
