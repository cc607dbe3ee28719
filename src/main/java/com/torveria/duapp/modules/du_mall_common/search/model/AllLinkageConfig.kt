/*
 * Holds a single allLinkageSwitch flag, which is false unless supplied.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class AllLinkageConfig(val allLinkageSwitch: Boolean = false)
