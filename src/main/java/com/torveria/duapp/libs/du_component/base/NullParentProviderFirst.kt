package com.torveria.duapp.libs.du_component.base

object NullParentProviderFirst : Function0<Nothing?> {

	/**
	 * Always returns null; the Nothing? type lets it stand in for any nullable provider.
	 */
	override fun invoke(): Nothing? {
		return null
	}
}
