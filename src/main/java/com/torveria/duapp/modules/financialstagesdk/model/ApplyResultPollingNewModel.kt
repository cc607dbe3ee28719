/*
 * Wraps an ApplyStatusInfo in data so it can be used as an ApplyListItem.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

class ApplyResultPollingNewModel(val data: ApplyStatusInfo) : ApplyListItem
