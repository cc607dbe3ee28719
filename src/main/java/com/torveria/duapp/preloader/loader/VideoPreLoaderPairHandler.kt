/*
 * Rejects a null pair, a null URL or a null file with NullPointerException; a pair with both parts
 * present passes silently.
 */
package com.torveria.duapp.preloader.loader

private class VideoPreLoaderPairHandler : (Pair<*, *>?) -> Unit {
    override fun invoke(pair: Pair<*, *>?) {

        // A component that is non-null but not a String fails this cast with ClassCastException.
        val url = pair?.first as String?
        val file = pair?.second as String?
        if (url == null || file == null) {
            throw NullPointerException()
        }
    }
}
