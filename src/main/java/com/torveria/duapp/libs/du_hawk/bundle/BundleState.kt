/*
 * Enumerates local and remote bundle presence; the int argument is not kept as a property.
 */
package com.torveria.duapp.libs.du_hawk.bundle

enum class BundleState(state: Int) {
    STATE_LOCAL_EXIST(0),// 本地存在
    STATE_LOCAL_MISSING(1),// 本地缺失
    STATE_REMOTE_EXIST(2),// 远端存在
    STATE_REMOTE_MISSING(3)// 远端缺失
}
