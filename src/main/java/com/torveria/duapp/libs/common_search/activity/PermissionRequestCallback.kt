package com.torveria.duapp.libs.common_search.activity

/**
 * The "nothing more to do" step: run after the record-audio permission request (the user presses
 * the voice entry again) and as a layout session's finish task until one is set.
 */
class PermissionRequestCallback : Runnable {
    override fun run() {
    }
}
