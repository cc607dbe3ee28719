/*
 * Maps SmartEntryUiState ordinals to switch case numbers 1 to 4, in declaration order here;
 * ordinals of any other constants stay 0.
 */
package com.torveria.duapp.libs.common_search.activity;

import com.torveria.duapp.libs.common_search.vm.SmartEntryUiState;

public final class SmartEntryStateMapping {
    public static final int[] $SwitchMap$com$torveria$duapp$libs$common_search$vm$SmartEntryUiState;

    static {
        int[] mapping = new int[SmartEntryUiState.values().length];
        // Each entry sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError, which leaves that entry 0 and does not stop the others.
        try {
            mapping[SmartEntryUiState.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SmartEntryUiState.EXPANDED_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SmartEntryUiState.EXPANDED_LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SmartEntryUiState.EXPANDED_DONE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$torveria$duapp$libs$common_search$vm$SmartEntryUiState = mapping;
    }
}
