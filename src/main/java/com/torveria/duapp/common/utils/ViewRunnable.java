/*
 * A Runnable that replaces any current toast with a centred, cancelable toast anchored to a given
 * View, using span as its margin.
 */
package com.torveria.duapp.common.utils;

import android.view.Gravity;
import android.view.View;

import app.toast.CustomToast;

import java.lang.ref.WeakReference;

public final class ViewRunnable implements Runnable {

	public final View view;

	public final int span;

	public ViewRunnable(int span, View view) {
		this.view = view;
		this.span = span;
	}

	@Override
    public final void run() {
		View view = this.view;
		if (view != null && ToastUtils.currentToast != null && ToastUtils.toastConfig != null) {
			ToastUtils.cancelToast();
			CustomToast.ToastBuilder builder = new CustomToast.ToastBuilder(ToastUtils.currentToast, 5);
			// The builder gets only a weak reference to the anchor. A null view, or a missing
			// toast or config in ToastUtils, means nothing is shown.
			builder.anchorView = new WeakReference<>(view);
			builder.cancelable = true;
			builder.gravity = Gravity.CENTER;
			builder.margin = span;
			ToastUtils.toastConfig.show(builder);
		}
	}
}
