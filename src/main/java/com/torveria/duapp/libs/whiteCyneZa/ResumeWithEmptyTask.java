/*
 * Runnable that resumes a waiting coroutine with an empty string and ignores any exception from
 * resuming, such as one from a continuation that was already resumed.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ResumeWithEmptyTask implements Runnable {
    public final Continuation<String> continuation;

    public ResumeWithEmptyTask(Continuation<String> safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.continuation.resumeWith("");
        } catch (Throwable ignored) {
        }
    }
}
