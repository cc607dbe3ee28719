package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 * The banner slot of the apply result list; the banner view loads its own cards.
 */
class ApplyBannerInfo : ApplyListItem
