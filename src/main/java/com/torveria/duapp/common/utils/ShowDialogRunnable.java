/*
 * A Runnable that replaces any current toast with a centred toast built from a title and content,
 * shown through ToastUtils' shared toast and config.
 */
package com.torveria.duapp.common.utils;

import android.view.Gravity;

import app.toast.CustomToast;

public final class ShowDialogRunnable implements Runnable {

	public final String title;

	public final String content;

	public final int priority;

	public final int margin;

	public ShowDialogRunnable(String title, String content) {
		// drawable resource id
		priority = 2131231898;
		margin = 0;
		this.title = title;
		this.content = content;
	}

	@Override
    public final void run() {
		// Nothing is cancelled or shown unless ToastUtils holds both a current toast and a config.
		// The title goes into the builder's tag and the content into its text.
		if (ToastUtils.currentToast != null && ToastUtils.toastConfig != null) {
			ToastUtils.cancelToast();
			CustomToast.ToastBuilder builder = new CustomToast.ToastBuilder(ToastUtils.currentToast, 2);
			builder.priority = priority;
			builder.gravity = Gravity.CENTER;
			builder.margin = margin;
			builder.tag = title;
			builder.text = content;
			ToastUtils.toastConfig.show(builder);
		}
	}
}
