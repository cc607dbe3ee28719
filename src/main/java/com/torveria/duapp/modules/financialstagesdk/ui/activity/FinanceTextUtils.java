/*
 * Fills a label/value pair of text views: the first gets str as given, and the second gets the
 * string resource whose id is i.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.widget.TextView;

import app.resource.ResourceStrings;

public final class FinanceTextUtils {
    public static void setLabelAndValue(TextView textView, String str, int i, TextView textView2) {
        textView.setText(str);
        textView2.setText(ResourceStrings.getString(i));
    }
}
