/*
 * Carries one nullable token string, with no other data or behavior.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AuxiliaryVerificationModel(val verifyToken : String?)
