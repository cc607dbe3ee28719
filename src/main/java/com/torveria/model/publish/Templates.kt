package com.torveria.model.publish

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The templates part of a featured-guide answer (PublishFeaturedGuideTemplateModel.templates); no caller reads a
 * field of it yet.
 */
@Parcelize
class Templates : Parcelable
