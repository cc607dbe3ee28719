/*
 * Mutable static fields, null until assigned, that hold an application context and an account
 * callback handler.
 */
package com.torveria.duapp.modules.imagepicker;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ActivityCallbackHandler;

public final class PickerGlobals {
    public static ActivityCallbackHandler account;
    public static Context appContext;
}
