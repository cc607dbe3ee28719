/*
 * Mutable SCEvent holding a follow state, filled in by setting properties.
 */
package com.torveria.duapp.common.event

class FollowUserSyncEvent : SCEvent() {
    var isFollow: Int = 0
    var userId: String = "0"
    var followSource: String = ""
    var contentId: String = ""
}
