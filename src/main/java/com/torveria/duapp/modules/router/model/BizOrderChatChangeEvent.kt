/*
 * A member-less event type implementing LiveEvent2; it carries no data itself.
 */
package com.torveria.duapp.modules.router.model

import app.livebus.LiveEvent2

class BizOrderChatChangeEvent : LiveEvent2
