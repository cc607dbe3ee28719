/*
 * Turns the selected correction category into the flat list of rows that follow it: the menu model
 * itself first, then its nested submenu, info and evidence models. The level-1 builder picks a
 * branch from the selected item's code and may recurse into the level-2 or right-holder builder,
 * and the right-holder builder may recurse into the level-2 builder, so one call yields the whole
 * visible chain. Each evidence model gets one description entry and one photo entry, each flagged
 * required or optional with labels taken from the string fields at the bottom. A code with no
 * branch adds only the parent row.
 */
package com.torveria.duapp.modules.mall_seller.correction

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.correction.NameAndCode
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel2Model
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionPrimitiveInfoModel
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionRightHolderModel
import com.torveria.duapp.modules.mall_seller.correction.model.EvidenceDesc
import com.torveria.duapp.modules.mall_seller.correction.model.EvidencePhoto
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceOtherModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceSizeModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideInfoModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideSellInfoModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProvideInfo

object ProductCorrectionMenuBuilder {

    /**
     * 展开[ProductCorrectionLevel1Model]，插入对应子菜单
     */
    @JvmStatic
    fun buildLevel1Menu(
        parent: ProductCorrectionLevel1Model,
        primitiveInfo: ProductCorrectionPrimitiveInfoModel?,
        selectedLevel2Code: String?,
    ): List<Any> {
        val result = mutableListOf<Any>()
        // With no list, or a selectedPosition out of range, getOrNull yields null and the result
        // is empty, without even the parent row.
        val code = parent.list?.getOrNull(parent.selectedPosition)?.code ?: return emptyList()
        result.add(parent)
        // For example, code "2" yields [parent, size evidence with a required description and a
        // required photo], while "3" makes the photo optional.
        when (code) {
            "1" -> {
                val children = parent.list?.getOrNull(parent.selectedPosition)?.children
                if (children.isNullOrEmpty()) {
                    result.addAll(emptyList())
                } else {
                    // The nested level-2 menu always starts at its first child, so that child's
                    // code decides which rows follow it.
                    result.addAll(buildLevel2Menu(
                        parent = ProductCorrectionLevel2Model(
                            list = children.map {
                                NameAndCode(
                                    code = it.code,
                                    name = it.name
                                )
                            },
                            selectedPosition = 0 // 二级菜单初始化
                        ),
                        primitiveInfo = primitiveInfo,
                        selectedLevel2Code = selectedLevel2Code,
                    ))
                }
            }
            "2" -> {
                result += ProductCorrectionEvidenceSizeModel(
                    desc = EvidenceDesc(requiredDescLabel, true, descTitle),
                    addPhoto = EvidencePhoto(requiredPhotoLabel, true, sizePhotoTitle)
                )
            }
            "3" -> {
                result += ProductCorrectionEvidenceOtherModel(
                    desc = EvidenceDesc(requiredDescLabel, true, descTitle),
                    addPhoto = EvidencePhoto(optionalPhotoLabel, false, photoTitle)
                )
            }
            "100" -> {
                // The selected item itself is wrapped as the right-holder model, and the item's
                // own code then picks the rows that follow.
                result.addAll(
                    buildRightHolderMenu(
                        parent = ProductCorrectionRightHolderModel(
                            parent.list?.getOrNull(parent.selectedPosition)
                        )
                    )
                )
            }
        }
        return result
    }

    /**
     * 展开[ProductCorrectionLevel2Model]，插入对应子菜单
     */
    @JvmStatic
    fun buildLevel2Menu(
        parent: ProductCorrectionLevel2Model?,
        primitiveInfo: ProductCorrectionPrimitiveInfoModel?,
        selectedLevel2Code: String?,
    ): List<Any> {
        val result = mutableListOf<Any>()
        // A null parent or an unresolvable selection gives an empty list, so the caller adds
        // nothing.
        parent ?: return result
        val code = parent.list?.getOrNull(parent.selectedPosition)?.code ?: return result
        result.add(parent)
        // Codes "4", "105" and "5" add an info block seeded from primitiveInfo before the evidence
        // row, and a null primitiveInfo seeds null values; the other codes add only an evidence
        // row.
        when (code) {
            "4", "105" -> {
                result += ProductCorrectionProvideInfoModel(
                    name = ProvideInfo(primitiveInfo?.title),
                    sellPrice = ProvideInfo(selectedLevel2Code),
                    articleNumber = ProvideInfo(primitiveInfo?.articleNumber),
                )
                result += ProductCorrectionEvidenceModel(
                    desc = EvidenceDesc(optionalDescLabel, false, descTitle),
                    addPhoto = EvidencePhoto(requiredPhotoLabel, true, photoTitle)
                )
            }
            "5" -> {
                // The safe call keeps a null authPrice as null rather than turning it into text.
                result += ProductCorrectionProvideSellInfoModel(
                    sellDate = ProvideInfo(primitiveInfo?.sellDate),
                    authPrice = ProvideInfo(primitiveInfo?.authPrice?.toString())
                )
                result += ProductCorrectionEvidenceModel(
                    desc = EvidenceDesc(optionalDescLabel, false, descTitle),
                    addPhoto = EvidencePhoto(requiredPhotoLabel, true, photoTitle)
                )
            }
            "6" -> {
                result += ProductCorrectionEvidenceModel(
                    desc = EvidenceDesc(requiredDescLabel, true, descTitle),
                    addPhoto = EvidencePhoto(optionalPhotoLabel, false, photoTitle)
                )
            }
            "7" -> {
                result += ProductCorrectionEvidenceModel(
                    desc = EvidenceDesc(requiredDescLabel, true, descTitle),
                    addPhoto = EvidencePhoto(optionalPhotoLabel, false, photoTitle)
                )
            }
            "101", "102", "103", "104" -> {
                // These codes demand both a description and a proof photo.
                result += ProductCorrectionEvidenceModel(
                    desc = EvidenceDesc(requiredDescLabel, true, descTitle),
                    addPhoto = EvidencePhoto(requiredPhotoLabel, true, proofPhotoTitle)
                )
            }
        }
        return result
    }

    @JvmStatic
    fun buildRightHolderMenu(
        parent: ProductCorrectionRightHolderModel?
    ): List<Any> {
        val result = mutableListOf<Any>()
        // Only a null parent short-circuits; a null selectedItem still gives [parent].
        parent ?: return emptyList()
        result.add(parent)
        val selectedItem = parent.selectedItem
        // Code "106" appends the item's content row when it is present; "107" expands the item's
        // children as a level-2 menu with no primitive info, so its info blocks start empty.
        when (selectedItem?.code) {
            "106" -> {
                // The !! cannot fail here, because a matched code means selectedItem was non-null.
                selectedItem!!.content?.let {
                    result.add(it)
                }
            }
            "107" -> {
                result.addAll(
                    buildLevel2Menu(
                        parent = ProductCorrectionLevel2Model(
                            list = selectedItem!!.toNameAndCode(),
                            selectedPosition = 0
                        ),
                        primitiveInfo = null,
                        null
                    )
                )
            }
        }
        return result
    }

    /**
     * These labels are read once, when the object is first used, and every evidence row built
     * above reuses them.
     */
    @JvmField
    val descTitle: String = getStringRes(2131757831)
    @JvmField
    val photoTitle: String = getStringRes(2131757856)
    @JvmField
    val sizePhotoTitle: String = getStringRes(2131757852)
    @JvmField
    val proofPhotoTitle: String = getStringRes(2131757839)
    @JvmField
    val requiredDescLabel: String = getStringRes(2131757832)
    @JvmField
    val optionalDescLabel: String = getStringRes(2131757830)
    @JvmField
    val requiredPhotoLabel: String = getStringRes(2131757858)
    @JvmField
    val optionalPhotoLabel: String = getStringRes(2131757857)
}
