package com.torveria.duapp.common.event

import java.io.Serializable

/**
 * Base of the app's EventBus events: BaseActivity and BaseFragment take every subclass through
 * onEvent(SCEvent).
 */
open class SCEvent : Serializable
