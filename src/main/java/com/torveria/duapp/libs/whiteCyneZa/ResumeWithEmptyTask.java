package com.torveria.duapp.libs.whiteCyneZa;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes the coroutine with an empty string. A throw, such as from resuming the same continuation
 * twice, is swallowed.
 */
public final class ResumeWithEmptyTask implements Runnable {
    public final Continuation<String> continuation;

    public ResumeWithEmptyTask(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.continuation.resumeWith(Result.constructor_impl(""));
        } catch (Throwable ignored) {
        }
    }
}
