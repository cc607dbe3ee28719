/*
 * Carries bidding options as a Parcelable value: an optional focus item list and texts, plus
 * mutable flags that default to false.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads every primary-constructor property through the Parcel, so the var
 * flags keep any changed values when the object is passed.
 */
@NoArgSupport
@Parcelize
public data class BiddingOption public constructor(
  public val focusItemList: List<FocusItem>? = null,
  public val closeHint: String? = null,
  public var isAccredit: Boolean = false,
  public var isAgreeGuaranteeOption: Boolean = false,
  public var isPopup: Boolean = false,
  public var isUpdateProtocol: Boolean = false,
  public val protocolContent: String? = null,
) : Parcelable
