/*
 * Runtime labels, each paired with its lowercase string, new or old.
 */
package com.torveria.duapp.modules.rn.base.observability

enum class RuntimeName(val value: String) {
    NEW("new"),
    OLD("old"),
}
