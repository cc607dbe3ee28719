/*
 * Empty final subclass of HttpUtils.ResponseListener that adds no behaviour of its own.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import app.http.HttpUtils;

public final class DefaultTaskAdapter extends HttpUtils.ResponseListener {
}
