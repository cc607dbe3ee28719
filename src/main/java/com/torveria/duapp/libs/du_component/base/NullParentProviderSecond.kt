/*
 * A stateless function object whose invoke always returns null, typed Nothing?.
 */
package com.torveria.duapp.libs.du_component.base

object NullParentProviderSecond : Function0<Nothing?> {

	override fun invoke(): Nothing? {
		return null
	}
}
