/*
 * Derives title, corner-label and subtitle styling from three optional config sections. Each
 * getter walks its nullable chain and returns a fixed fallback when any level is missing. The
 * getters keep no state and recompute on every read. defaultProductConfig has all sections null,
 * so each getter returns its fallback.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only the three constructor sections are parcelled, because the getters below have no backing
 * fields.
 */
@Parcelize
data class ProductConfig(
    val title: TitleConfig? = null,
    val frontLabel: FrontLabelConfig? = null,
    val benefit: BenefitConfig? = null
) : Parcelable {

    companion object

    // region 标题字体颜色
    val titleTextColor: Int
        get() {
            return title?.let {
                // A missing title and a missing textColor give the same fallback color int.
                it.textColor ?: -13618369
            } ?: -13618369
        }
    // endregion

    // region 标题字体大小
    val titleFontSize: Int
        get() {
            return title?.font?.let {
                // Falls back to 14 when title, font or size is null; the weight getter below uses
                // 400 the same way.
                it.size ?: 14
            } ?: 14
        }
    // endregion

    // region 标题字体粗细
    val titleFontWeight: Int
        get() {
            return title?.font?.let {
                it.weight ?: 400
            } ?: 400
        }
    // endregion

    // region 角标底部边距
    val labelBaseDiff: Int
        get() {
            return frontLabel?.let {
                it.baseDiff ?: 4
            } ?: 4
        }
    /**
     * Adds 42 to the label baseDiff, using 5 when it is null: a missing label or baseDiff gives
     * 47, and baseDiff 4 gives 46. The null fallback here is 5, while labelBaseDiff uses 4.
     */
    val labelBottom: Int
        get() {
            return frontLabel?.let {
                it.baseDiff ?: (2 + 3)
            }?.plus(42) ?: (2 + 3 + 42)
        }
    // endregion

    // region 角标字体大小
    val labelFontSize: Int
        get() {
            // Each of the three nested lets falls back to 10, so a null anywhere along frontLabel,
            // font and size gives 10.
            return frontLabel?.let {
                it.font?.let {
                    it.size ?: 10
                } ?: 10
            } ?: 10
        }
    // endregion

    // region 角标字体粗细
    val labelFontWeight: Int
        get() {
            return frontLabel?.let {
                it.font?.let {
                    it.weight ?: 400
                } ?: 400
            } ?: 400
        }
    // endregion

    // region 副标题字体颜色
    val soldTextColor: Int
        get() {
            return benefit?.let {
                it.sold?.let {
                    // A null sold makes this inner let yield null, which the outer elvis replaces
                    // with the same fallback color.
                    it.textColor ?: -8421490
                }
            } ?: -8421490
        }
    // endregion

    // region 副标题字体大小
    val soldFontSize: Int
        get() {
            // The inner lets yield null when sold or font is missing, and the single outer elvis
            // supplies 12 for all of these cases.
            return benefit?.let {
                it.sold?.let {
                    it.font?.let {
                        it.size ?: 12
                    }
                }
            } ?: 12
        }
    // endregion

    // region 副标题字体粗细
    val soldFontWeight: Int
        get() {
            return benefit?.let {
                it.sold?.let {
                    it.font?.let {
                        it.weight ?: 400
                    }
                }
            } ?: 400
        }
    // endregion

    // region 副标题字体底边间距
    val benefitBaseDiff: Int
        get() {
            return benefit?.let {
                it.baseDiff ?: 7
            } ?: 7
        }
    val soldBottom: Int
        get() {
            // Computes 24 − (baseDiff + 19), with baseDiff taken as 5 when missing: null gives 0,
            // and baseDiff 7 gives −2, so any baseDiff above 5 makes the result negative.
            return 24 - (benefit?.let {
                it.baseDiff ?: (2 + 3)
            }?.plus(19) ?: (2 + 3 + 19))
        }
    // endregion
}

/** The config used until the home config arrives: every value takes its getter's fallback. */
val defaultProductConfig = ProductConfig()
