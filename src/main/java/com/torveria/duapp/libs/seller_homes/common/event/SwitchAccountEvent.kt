package com.torveria.duapp.libs.seller_homes.common.event

/**
 * Posted by SwitchAccountHelper once the account switch succeeded; HomeActivity then ends the old
 * seller session, starts the new one and rebuilds its tabs.
 */
class SwitchAccountEvent
