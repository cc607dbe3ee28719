/*
 * Top-level lambda that takes Unit and does nothing when invoked.
 */
package com.torveria.duapp.common.exposure

val statisticsFinish2: (Unit) -> Unit = { }
