package com.torveria.duapp.libs.seller_rn.event

/**
 * The native side logged out; the React pages clear their state.
 */
class NativeLogoutEvent
