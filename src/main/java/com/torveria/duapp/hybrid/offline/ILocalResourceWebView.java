package com.torveria.duapp.hybrid.offline;

import android.content.Context;

/**
 * The page a resource request comes from, as the offline package sees it: its view id (-1 when no
 * view backs it) and its context.
 */
public interface ILocalResourceWebView {
    int getId();

    Context getContext();
}
