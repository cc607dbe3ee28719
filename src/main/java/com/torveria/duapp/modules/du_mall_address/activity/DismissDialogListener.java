package com.torveria.duapp.modules.du_mall_address.activity;

import android.os.Parcel;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Iterator;
import java.util.List;

import app.resource.ResourceStrings;

// Dismiss dialog on click (the library's single-button callback), with helpers beside it.
public final class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    public static Iterator parcelIterator(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void setTwoResourceTexts(int i, TextView textView, int i2, TextView textView2) {
        textView.setText(ResourceStrings.getString(i));
        textView2.setText(ResourceStrings.getString(i2));
    }

    /**
     * The error hint of a failed page: the server's message in the hint, a resource text on the
     * retry button.
     */
    public static void setErrorText(TextView hintView, String message, int buttonRes, TextView buttonView) {
        hintView.setText(message);
        buttonView.setText(ResourceStrings.getString(buttonRes));
    }

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        materialDialog.dismiss();
    }
}
