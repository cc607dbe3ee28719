package com.torveria.duapp.libs.seller_rn.event

/**
 * Tells the login screen whether the React login page shows its root page, where back asks to exit.
 */
class LoginPageMsgEvent(@JvmField val isRootLoginPage: Boolean)
