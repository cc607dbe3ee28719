package com.torveria.duapp.modules.du_mall_common.utils.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of a page's view callbacks: a piece of one activity's or fragment's screen logic that
 * follows the page's lifecycle. Subclasses add observer to the page's lifecycle (ActivityViewCallback
 * and FragmentViewCallback do so when constructed); ON_CREATE runs onCreate (once), which registers the
 * item views, sets up the views and then loads the data, ON_RESUME runs onResume and ON_DESTROY
 * runs onDestroy. The page hands on back presses and activity results itself.
 */
public abstract class PageViewCallback implements PageEventListener {

    @NonNull
    public final LifecycleEventObserver observer = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (replaying) {
                createPending |= event == Lifecycle.Event.ON_CREATE;
                return;
            }
            switch (event) {
                case ON_CREATE:
                    onCreate(null);
                    break;
                case ON_RESUME:
                    onResume();
                    break;
                case ON_DESTROY:
                    onDestroy();
                    break;
                default:
                    break;
            }
        }
    };

    /** True while observe() adds observer, which replays the events the page is already past. */
    private boolean replaying;

    /** ON_CREATE came while registering: the page's CompositePageCallback dispatch runs onCreate. */
    public boolean createPending;

    /**
     * Adds observer to the page's lifecycle. A callback made after the page was created (a func
     * that a fragment builds in its own initData) would get the missed events inside addObserver,
     * before its subclass's fields are set; they are held back, and a missed ON_CREATE leaves
     * createPending for CompositePageCallback.dispatchInitView/dispatchInitData.
     */
    protected final void observe(@NonNull Lifecycle lifecycle) {
        replaying = true;
        try {
            lifecycle.addObserver(observer);
        } finally {
            replaying = false;
        }
    }

    /** The lifecycle observer under the name the Kotlin callbacks use. */
    @NonNull
    public final LifecycleEventObserver getLifecycleObserver() {
        return observer;
    }

    /** Set once onCreate has run registerViews, initView and initData. */
    public boolean created;

    /**
     * Runs once: a page that calls it itself (with its saved state, from its own onCreate) comes
     * before the observer's ON_CREATE, which then finds it done.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (created) {
            return;
        }
        created = true;
        createPending = false;
        registerViews(savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    public void registerViews(@Nullable Bundle savedInstanceState) {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void onResume() {
    }

    public void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    public void onViewDestroyed() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
