/*
 * Groups three small helpers: a static writer that puts an int and then an Integer into a Parcel,
 * an OkHttp authenticator that delegates to Authenticator.NONE, and a dialog button listener that
 * dismisses the clicked dialog.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class DialogAuthenticator implements CommonDialog2.CommonDialogButtonListener, Authenticator {
    public static void writeIntPair(Parcel parcel, int i, Integer num) {
        parcel.writeInt(i);
        parcel.writeInt(num.intValue());
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Authenticator.NONE returns null, so OkHttp gives up on the challenge instead of retrying
        // the request.
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override
    public final void onButtonClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
    }
}
