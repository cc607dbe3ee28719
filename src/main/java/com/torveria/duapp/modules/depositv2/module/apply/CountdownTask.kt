/*
 * Runnable that, unless the activity is finishing, shows the remaining whole seconds in its first
 * text view and disables both buttons.
 */
package com.torveria.duapp.modules.depositv2.module.apply

class CountdownTask(val activity: InsureSellProtocolActivity, val millisInFuture:Long):Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            val seconds: Int = (millisInFuture / 1000).toInt()
            // Truncation means 2999 ms shows 2, and anything under 1000 ms gives 0, so nothing
            // changes.
            if (seconds != 0) {
                activity.binding.apply {
                    firstTextView.text =
                        String.format(activity.resources.getString(2131757448),
                                      seconds)
                    secondTextView.isEnabled = false
                    firstTextView.isEnabled = false
                }

            }
        }
    }
}
