/*
 * Holds one translucency request: the owning ActivityTranslucentUtil, the token used to detect
 * stale replies, and whether a failed result should lead to another attempt.
 */
package com.torveria.duapp.common.utils;

public final class TranslucentCallbackImpl implements ActivityTranslucentUtil.TranslucentCallback {
    public TranslucentCallbackImpl(ActivityTranslucentUtil activity, long token, boolean finishRequested) {
        this.activity = activity;
        this.token = token;
        this.finishRequested = finishRequested;
    }

    public final ActivityTranslucentUtil activity;
    public final long token;
    public final boolean finishRequested;
}
