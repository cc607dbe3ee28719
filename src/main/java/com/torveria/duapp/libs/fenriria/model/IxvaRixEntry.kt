/*
 * A parcelable entry whose type is "raw" and whose isZip is 1 from construction.
 */
package com.torveria.duapp.libs.fenriria.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class IxvaRixEntry : FenririaEntry(), Parcelable
{
	
	init {
		type = "raw"
		isZip = 1
	}
}
