/*
 * Click handler that replaces the debug dialog's current popup with one showing a single stored
 * value read as valueType. The popup has selectable text in a scroll view and a back button that
 * returns to showAllValues for the key; only a ValueResult also gets copy and edit buttons. The
 * new dialog is stored back in dialog.dialog so later dismissals reach it.
 */
package com.torveria.duapp.modules.rn.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 用于查看value一些具体的值的
 */
public final class ContentListAdapter implements View.OnClickListener {

    public final MiniStorageDebugDialog dialog;
    public final String key;
    public final MiniStorageValueType valueType;
    public final MiniOperationResult value;

    public ContentListAdapter(MiniStorageDebugDialog miniStorageDebugDialog, String str, MiniStorageValueType miniStorageValueType, MiniOperationResult miniOperationResult) {
        this.dialog = miniStorageDebugDialog;
        this.key = str;
        this.valueType = miniStorageValueType;
        this.value = miniOperationResult;
    }

    @Override
    public final void onClick(View view) {
        Dialog shownDialog = this.dialog.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        // If the host is gone, the old popup is still dismissed but nothing new is shown; the
        // click is tracked either way.
        if (this.dialog.isHostAlive()) {
            TextView textView = new TextView(this.dialog.getContext());
            textView.setText(this.valueType.getLabel() + "（候选读取，非原类型证明）\n\n" + MiniStorageDebugDialog.describeResult(this.value));
            textView.setTextIsSelectable(true);
            textView.setPadding(this.dialog.dpToPx(20), this.dialog.dpToPx(12), this.dialog.dpToPx(20), this.dialog.dpToPx(12));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.getContext())
                    .setTitle(this.key + " · " + this.valueType.getLabel());
            ScrollView scrollView = new ScrollView(this.dialog.getContext());
            scrollView.addView(textView);
            // Full width (-1) and half the screen height: a 2400 px display gives a 1200 px tall
            // scroll area.
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (((float) scrollView.getContext().getResources().getDisplayMetrics().heightPixels) * 0.5f)));
            AlertDialog.Builder positiveButton = builder.setView(scrollView)
                    .setNegativeButton("返回", new ResetValueClickListener(dialog, key));
            // Copy and edit are offered only when the read produced a value; other results show
            // just the text and the back button.
            if (this.value instanceof MiniOperationResult.ValueResult) {
                positiveButton.setNeutralButton("复制 Value", new CopyValueClickListener(dialog, key, valueType))
                        .setPositiveButton("修改", new EditValueClickListener(dialog, key, valueType));
            }
            this.dialog.dialog = positiveButton.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
