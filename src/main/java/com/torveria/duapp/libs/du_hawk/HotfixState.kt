package com.torveria.duapp.libs.du_hawk

/** Whether this start installed the hawk hotfix libraries (HawkPageActivity's SDK start sets it). */
object HotfixState {
    @JvmField
    var installed = false
}
