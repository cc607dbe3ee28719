/*
 * A parcelable entry whose type is set to "file" at construction.
 */
package com.torveria.duapp.libs.fenriria.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class FenririaFileEntry : FenririaEntry(), Parcelable
{
	init {
		type = "file"
	}
}
