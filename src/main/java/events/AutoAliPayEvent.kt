package events

import app.livebus.LiveEvent2

/** The cashier should start Alipay by itself (page bus). */
class AutoAliPayEvent : LiveEvent2
