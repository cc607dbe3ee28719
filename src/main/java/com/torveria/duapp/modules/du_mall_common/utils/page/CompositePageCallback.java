package com.torveria.duapp.modules.du_mall_common.utils.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Fans page events out to listeners in the order they were added.
 */
public class CompositePageCallback extends PageViewCallback {

    public final ArrayList<PageEventListener> listeners = new ArrayList<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (PageEventListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Stops at the first listener that consumes the press, and later listeners are not asked.
        // Returns false when empty.
        for (PageEventListener listener : listeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        for (PageEventListener listener : listeners) {
            listener.onDestroy();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        for (PageEventListener listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    /** The same as addListener, under the name the fragments use. */
    public final void addCallback(@NonNull PageEventListener listener) {
        addListener(listener);
    }

    /**
     * Runs initView on each page callback, in the order they were added, except those whose
     * onCreate (lifecycle ON_CREATE) already ran it; one made after the page was created
     * (createPending) gets its whole onCreate here.
     */
    public final void dispatchInitView() {
        for (PageEventListener listener : listeners) {
            if (listener instanceof PageViewCallback && ((PageViewCallback) listener).createPending) {
                listener.onCreate(null);
            } else if (listener instanceof PageViewCallback && !((PageViewCallback) listener).created) {
                ((PageViewCallback) listener).initView(null);
            }
        }
    }

    /**
     * Runs initData on each page callback, in the order they were added, except those whose
     * onCreate (lifecycle ON_CREATE) already ran it; one made after the page was created
     * (createPending) gets its whole onCreate here.
     */
    public final void dispatchInitData(@Nullable Bundle savedInstanceState) {
        for (PageEventListener listener : listeners) {
            if (listener instanceof PageViewCallback && ((PageViewCallback) listener).createPending) {
                listener.onCreate(savedInstanceState);
            } else if (listener instanceof PageViewCallback && !((PageViewCallback) listener).created) {
                ((PageViewCallback) listener).initData();
            }
        }
    }

    public final void addListener(@NonNull PageEventListener listener) {
        // Duplicates by equals are ignored, so a listener receives each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
