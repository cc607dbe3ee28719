/*
 * Serves as a web bridge request handler for a full-screen web dialog: each request dismisses the
 * dialog it holds and returns the request map unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class MallFullScreenWebDismissCallback implements JockeyRequestHandler {
    public final MallFullScreenWebDialog dialog;

    public MallFullScreenWebDismissCallback(MallFullScreenWebDialog mallFullScreenWebDialog) {
        this.dialog = mallFullScreenWebDialog;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        this.dialog.dismiss();
        return map;
    }
}
