/*
 * Holds one activity result: request code, result code and an optional returned Intent.
 */
package com.torveria.duapp.libs.du_component.base

import android.content.Intent

data class ActivityResultModel(val requestCode: Int, val resultCode: Int, val data: Intent?)
