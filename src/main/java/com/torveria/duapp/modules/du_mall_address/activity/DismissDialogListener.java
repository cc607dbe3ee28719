package com.torveria.duapp.modules.du_mall_address.activity;

import android.os.Parcel;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Iterator;
import java.util.List;

import app.resource.ResourceStrings;

// Dismiss dialog on click. It implemented MaterialDialog.c_2, the dismiss callback of an obfuscated
// material-dialogs fork that the served 0.9.6 library doesn't have (its builder, MaterialDialog.b_2, neither):
// the supertype is off until that fork stands, so that the static helpers below stay reachable.
public final class DismissDialogListener {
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

    public void b(MaterialDialog materialDialog) {
        int i = AddressManageActivity.defaultRequestCode;
        materialDialog.dismiss();
    }
}
