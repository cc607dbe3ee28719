/*
 * Single-method callback that hands a text string to its implementer.
 */
package com.ixmenix.react

interface IReactTextLayoutCallback {
	fun onTextLayout(text: String)
}
