/*
 * Pairs an optional confirmation detail type with whether it was confirmed.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ConfirmationDetailResult(val confirmationDetailType:String?=null,val confirmed:Boolean)
