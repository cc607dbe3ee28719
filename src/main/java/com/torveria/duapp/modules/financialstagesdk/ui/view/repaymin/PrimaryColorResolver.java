/*
 * Looks up one fixed color resource through the given Context and returns its ARGB int.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin;

import android.content.Context;

public final class PrimaryColorResolver {
    public static int resolveColor(Context context) {
        // compiled color resource id
        return context.getColor(2131100328);
    }
}
