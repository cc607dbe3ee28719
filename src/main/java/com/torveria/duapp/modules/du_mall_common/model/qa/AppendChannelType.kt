/*
 * Pairs a channel string with an integer type and offers lookup by that string.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

enum class AppendChannelType(val channel: String, val type: Int) {
    QAAppendBox("qaAppendBox", 1);

    companion object {
        /**
         * Returns the first constant whose channel equals the argument exactly, else null;
         * "qaAppendBox" gives QAAppendBox.
         */
        fun of(channel: String): AppendChannelType? {
            AppendChannelType.values().forEach {
                if (it.channel == channel) {
                    return it
                }
            }
            return null
        }
    }
}
