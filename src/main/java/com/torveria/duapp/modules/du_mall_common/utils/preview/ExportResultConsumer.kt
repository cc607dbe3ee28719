/*
 * Chooses a callback from the export pair. If the flag is true and the path is non-empty,
 * onSuccess gets the path with the stored size; otherwise onFailure runs.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

/**
 * 导出结果
 */
internal class ExportResultConsumer(
    private val width: Int,
    private val height: Int,
    private val onSuccess: ((path: String, targetWidth: Int, targetHeight: Int) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : (Pair<Boolean, String?>) -> Unit {
    override fun invoke(p0: Pair<Boolean, String?>) {
        val success = p0.first
        val path = p0.second
        // The infix and evaluates both sides, so (true, "") or (false, "x") both go to onFailure.
        // Both callbacks are asserted non-null.
        if (success and path.isNullOrEmpty().not()) {
            onSuccess!!.invoke(path!!, width, height)
        } else {
            onFailure!!.invoke()
        }
    }

}
