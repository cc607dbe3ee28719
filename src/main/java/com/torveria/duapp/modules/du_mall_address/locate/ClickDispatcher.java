/*
 * One click listener class serves two unrelated targets, chosen by the kind given at construction.
 * Kind 0 makes a MapAddressPickerDelegate's view model relocate, and any other kind dismisses a
 * DownloadPieProgressDialog. Each branch then reports the click to Sensors analytics.
 */
package com.torveria.duapp.modules.du_mall_address.locate;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.utils.preview.DownloadPieProgressDialog;

/** Shared click listener; kind selects which target handles the click. */
public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickDispatcher(Object target, int kind) { this.kind = kind; this.target = target; }

   @Override
   public final void onClick(View view) {
      Object t = target;
      // The target is cast inside each branch, so a kind that does not match the target's type
      // throws ClassCastException on click.
      switch (kind) {
      case 0:
         ((MapAddressPickerDelegate) t).view.getViewModel().relocate();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      default:
         ((DownloadPieProgressDialog) t).dismissAllowingStateLoss();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
   }
}
