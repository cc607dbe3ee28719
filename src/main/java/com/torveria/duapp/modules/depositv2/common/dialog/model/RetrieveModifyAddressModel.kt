/*
 * Holds the texts and contact and address fields for an address-modify dialog. Every field is
 * nullable, so readers must handle any missing value.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.model

data class RetrieveModifyAddressModel(val title: String?,
                                      val subTitle: String?,
                                      val updateTips: String?,
                                      val name: String?,
                                      val mobile: String?,
                                      val addressDetail: String?,
                                      val addressId: Long?)
