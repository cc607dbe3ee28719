package event

/**
 * Posted on EventBus when the loan keep dialog closes the Alipay signing; the bind-Alipay page hears it.
 */
class AlipaySignCloseEvent
