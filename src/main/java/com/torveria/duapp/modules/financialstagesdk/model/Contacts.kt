/*
 * Groups two lists of Dictionary entries, and either list may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class Contacts(val directContact: List<Dictionary>?,
                    val inDirectContact: List<Dictionary>?)
