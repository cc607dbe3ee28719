package com.torveria.duapp.libs.location

/**
 * The location refresh starts only on a grant; a refusal throws instead.
 */
internal class GetLocationInnerCallback : (Boolean) -> Unit {
    override fun invoke(innerGranted: Boolean) {
        if (!innerGranted) {
            throw NullPointerException()
        }
        LocationManagerV2.requestSingleLocation()
    }
}
