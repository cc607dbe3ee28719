/*
 * Suspending submit step run by the launch in submit; it returns at once without doing any work.
 */
package com.torveria.duapp.modules.qsn_common.mixed

internal suspend fun submitQuestion() {
}
