/*
 * Makes an activity's window translucent through Activity.setTranslucent(true).
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating;

import android.app.Activity;

public final class TranslucentHelper {
    public static void makeTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
