package com.torveria.duapp.modules.financialstagesdk.model

import rp.ApplyListItem

/**
 * Wraps a non-null ApplyStatusInfo so it can be used as an ApplyListItem.
 */
class ApplyResultPollingNewModel(val data: ApplyStatusInfo) : ApplyListItem
