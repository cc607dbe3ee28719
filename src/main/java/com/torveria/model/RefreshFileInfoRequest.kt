/*
 * Wraps one required, non-null objectKey string; unlike the other models here it is not
 * Parcelable.
 */
package com.torveria.model

data class RefreshFileInfoRequest(
    val objectKey: String
)
