/*
 * Wraps a cancellable continuation as a () -> Unit. Each invocation passes Unit to resumeIfActive
 * on that continuation, so the caller suspended on it can continue.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.CancellableContinuation

internal class ResumeAlphaAnimation
    (
    private val continuation: CancellableContinuation<Unit>
)
: () -> Unit {
    override fun invoke() {
        continuation.resumeIfActive(Unit)
    }
}
