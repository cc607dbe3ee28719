/*
 * Declares a singleton object that has no members, properties or behavior.
 */
package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

object AllBillPageSectionType
