/*
 * Preload listener that forwards each event to the options' stringListener and signals
 * LoadFactory.PreLoadNotifier when a load succeeds or fails.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

public final class OptionsLoadListener implements LoadListener {
    public final DuRequestOptions options;
    public final LoadFactory.PreLoadNotifier loadTask;

    public OptionsLoadListener(DuRequestOptions options, LoadFactory.PreLoadNotifier loadTask) {
        this.options = options;
        this.loadTask = loadTask;
    }

    @Override
    public final void onStart(final String s) {
        //在onSuccess()方法前被调用
        final LoadListener l = this.options.stringListener;
        if (l != null) {
            l.onStart(s);
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // A result that is not a String fails here with ClassCastException, before any signal is
        // sent.
        final String s = (String) o;
        this.loadTask.getClass();
        // The signal is sent before the forwarded callback, so it goes out even if the
        // stringListener throws.
        LoadFactory.PreLoadNotifier.signalPreLoad();
        final LoadListener l = this.options.stringListener;
        if (l != null) {
            l.onSuccess(s);
        }
    }

    @Override
    public final void onFailure(final String s) {
        this.loadTask.getClass();
        LoadFactory.PreLoadNotifier.signalPreLoad();
        final LoadListener l = this.options.stringListener;
        if (l != null) {
            l.onFailure(s);
        }
    }
}
