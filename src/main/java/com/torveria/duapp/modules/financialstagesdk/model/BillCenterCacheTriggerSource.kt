/*
 * Empty singleton object with no members, so it carries no state or behaviour.
 */
package com.torveria.duapp.modules.financialstagesdk.model

object BillCenterCacheTriggerSource
