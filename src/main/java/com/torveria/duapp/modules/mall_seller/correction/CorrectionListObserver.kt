/*
 * Turns one observed value into list rows, in a way chosen by the scene number. For scene 0 the
 * value is a list of menu models and the host must be a CorrectionViewEngine. The rows are built
 * through ProductCorrectionMenuBuilder from the engine's view model state. A saved level-2 or
 * level-3 choice is restored only while engine.isReady is true, and the flag is then cleared. For
 * any other scene the host must be a function of one argument, and it is called with the value. A
 * host of the wrong type throws ClassCastException at the cast.
 */
package com.torveria.duapp.modules.mall_seller.correction

import androidx.lifecycle.Observer
import com.torveria.duapp.modules.du_mall_common.model.correction.CorrectionMenuModel
import com.torveria.duapp.modules.du_mall_common.model.correction.NameAndCodeAndChildren
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel2Model

class CorrectionListObserver(
    private val host: Any,
    private val scene: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (scene) {
            SCENE_LEVEL1_MENUS -> {
                @Suppress("UNCHECKED_CAST")
                val model = value as List<CorrectionMenuModel>?
                val engine = host as CorrectionViewEngine
                // If no entry matches, the index stays 0. If several entries share the code, the
                // last one wins: codes [A, B, B] with saved code B give 2.
                var preSelectLevel2 = 0
                // Saved codes are used only while isReady is true. The flag is cleared below, so
                // later emissions never restore a selection.
                if (engine.isReady) {
                    val level2Code = engine.viewModel.selectedLevel2Code
                    if (!level2Code.isNullOrEmpty()) {
                        model?.forEachIndexed { index, correctionMenuModel ->
                            if (correctionMenuModel.code == level2Code) {
                                preSelectLevel2 = index
                            }
                        }
                    }
                }

                engine.viewModel.apply {
                    // A null or empty list gives no rows. The empty list is still submitted, so
                    // the engine's items are replaced by nothing.
                    val rest = if (!model.isNullOrEmpty()) {
                        val productCorrectionLevel1Model = ProductCorrectionLevel1Model(
                            model.map {
                                NameAndCodeAndChildren(
                                    code = it.code,
                                    name = it.name,
                                    children = it.children,
                                    desc = it.desc,
                                    nextTitle = it.title
                                )
                            },
                            preSelectLevel2
                        )
                        ProductCorrectionMenuBuilder.buildLevel1Menu(
                            productCorrectionLevel1Model,
                            primitiveInfo,
                            selectedLevel1Code
                        )
                    } else {
                        emptyList()
                    }
                    // Position of the pre-selected entry in the second-level list, or -1 if none
                    var posLv3 = -1
                    if (engine.isReady) {
                        val code = selectedLevel3Code
                        if (code.isNullOrEmpty().not()) {
                            engine.isReady = false
                            // This expects the second built row to be the level-2 model. If that
                            // row is missing or of another type, orEmpty gives an empty list and
                            // the index is -1.
                            posLv3 = (rest.getOrNull(1) as? ProductCorrectionLevel2Model)?.list.orEmpty().indexOfFirst {

                                it.code == selectedLevel3Code
                            }
                        }
                    }
                    // The flag is cleared on every path, including when no level-3 code was saved.
                    engine.isReady = false
                    // With a level-3 match the rows go through updateSelection with that index.
                    // Otherwise they are handed to submitItems as they are.
                    if (posLv3 != -1) {
                        engine.updateSelection(rest, posLv3, false)
                    } else {
                        engine.submitItems(rest)
                    }
                }
            }

            else -> {
                val useValue = value
                @Suppress("UNCHECKED_CAST")
                val block = host as (Any?) -> Unit
                block.invoke(useValue)
            }
        }
    }

    companion object {
        const val SCENE_LEVEL1_MENUS = 0
    }
}
