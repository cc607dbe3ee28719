/*
 * A Runnable that replaces any current toast with a centred single-text toast, shown through
 * ToastUtils' shared toast and config.
 */
package com.torveria.duapp.common.utils;

import android.text.TextUtils;
import android.view.Gravity;

import app.toast.CustomToast;

public final class ShowMessageRunnable implements Runnable {

	public final String text;

	public final int priority;

	public final int margin;

	public ShowMessageRunnable(String text) {
		this.text = text;
		// drawable resource id
		priority = 2131231899;
		margin = 0;
	}

	@Override
    public final void run() {
		String s = this.text;
		// Empty or null text is skipped, as is a missing toast or config in ToastUtils, and in
		// those cases the existing toast is not cancelled either.
		if (!TextUtils.isEmpty(s) && ToastUtils.currentToast != null && ToastUtils.toastConfig != null) {
			ToastUtils.cancelToast();
			CustomToast.ToastBuilder builder = new CustomToast.ToastBuilder(ToastUtils.currentToast, 1);
			builder.priority = priority;
			builder.gravity = Gravity.CENTER;
			builder.margin = margin;
			builder.text = s;
			ToastUtils.toastConfig.show(builder);
		}
	}
}
