/*
 * Pairs an activity with a page-source value that is always the bill-detail page's, taken from
 * FinanceCommonDialogPageSource.FQ_BILL_DETAIL_PAGE, whichever activity is passed.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource;

import org.jetbrains.annotations.NotNull;

public final class DialogPageContext {
   
   @NotNull
   public final AppCompatActivity activity;
   @NotNull
   public final String pageSource;
   
   public DialogPageContext(@NotNull AppCompatActivity act) {
      this.activity = act;
      this.pageSource = FinanceCommonDialogPageSource.FQ_BILL_DETAIL_PAGE.getPageSource();
   }
}
