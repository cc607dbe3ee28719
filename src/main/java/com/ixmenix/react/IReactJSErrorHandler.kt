package com.ixmenix.react

/**
 * Receives a JavaScript error of a React context: where it happened, its message and stack, and
 * whether it was fatal.
 */
interface IReactJSErrorHandler {
	fun handleJSError(scene: String, message: String, stackTrace: String, isFatal: Boolean)
}
