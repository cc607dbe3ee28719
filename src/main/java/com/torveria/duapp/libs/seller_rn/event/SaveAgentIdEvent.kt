package com.torveria.duapp.libs.seller_rn.event

/**
 * The push agent id is to be saved for the signed-in account.
 */
class SaveAgentIdEvent
