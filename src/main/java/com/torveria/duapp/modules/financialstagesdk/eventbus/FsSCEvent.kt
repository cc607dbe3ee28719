package com.torveria.duapp.modules.financialstagesdk.eventbus

/**
 * Base of the events the finance pages post to one another; subscribers take FsSCEvent and pick
 * the subtype they handle.
 */
open class FsSCEvent
