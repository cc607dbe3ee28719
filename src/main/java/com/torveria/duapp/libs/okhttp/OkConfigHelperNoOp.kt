/*
 * A private function object that takes OkConfigs and does nothing.
 */
package com.torveria.duapp.libs.okhttp

private object OkConfigHelperNoOp : (OkConfigs) -> Unit {
    override fun invoke(configs: OkConfigs) {}
}
