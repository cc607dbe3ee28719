/*
 * Queries the transaction process status through FinancialStageFacade, with a TransProcessCallback
 * holding the activity and the arguments. Mask bits 4, 8, 16, 32 and 64 replace z, str, str2, str3
 * and num with false, "", null, null and null.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.app.Activity;

import app.applystatus.FinancialStageFacade;

public final class ProcessStatusHelper {
   
   public static void queryProcessStatus(Activity activity, String bizNo, boolean z, String str, String str2, String str3, Integer num, int i) {
      boolean flag = (i & 4) == 0 && z;
      String s = (i & 8) == 0 ? str : "";
      String s2 = (i & 16) == 0 ? str2 : null;
      String s3 = (i & 32) == 0 ? str3 : null;
      Integer n = (i & 64) == 0 ? num : null;
      FinancialStageFacade.INSTANCE.transQueryProcessStatus(bizNo, s, new TransProcessCallback(activity, s3, n, bizNo, s, s2, flag));
   }
   
}
