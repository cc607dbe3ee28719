package com.torveria.duapp.libs.fenriria.adapter;

import android.content.Context;

/** The progress UI fenriria shows while a blocking load runs; the app hands in its implementation. */
public interface UiAdapter {
    void hideProgressBar(Context context);

    void showProgressBar(Context context, String message);
}
