@file:JvmName("NoValue")

package com.torveria.duapp.libs.du_component.util

/** The mark of a mapped or combined live data that has no value yet (compared by identity). */
internal val noValue = Any()
