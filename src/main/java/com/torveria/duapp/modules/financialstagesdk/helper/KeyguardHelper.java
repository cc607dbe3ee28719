/*
 * Returns the system KeyguardManager for a context as a plain Object, leaving the cast to the
 * callers.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper {
   
   public static Object getKeyguardManager(Context context) {
      return context.getSystemService(KeyguardManager.class);
   }
}
