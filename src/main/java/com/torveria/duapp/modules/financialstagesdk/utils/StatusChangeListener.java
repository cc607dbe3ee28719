/*
 * Callback interface reporting whether a status change succeeded.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

public interface StatusChangeListener {
    void onChanged(boolean success);
}
