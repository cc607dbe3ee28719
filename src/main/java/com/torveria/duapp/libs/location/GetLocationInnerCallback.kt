package com.torveria.duapp.libs.location

/**
 * The location refresh starts only on a grant; a refusal returns without requesting.
 */
internal class GetLocationInnerCallback : (Boolean) -> Unit {
    override fun invoke(innerGranted: Boolean) {
        if (!innerGranted) {
            return
        }
        LocationManagerV2.requestSingleLocation()
    }
}
