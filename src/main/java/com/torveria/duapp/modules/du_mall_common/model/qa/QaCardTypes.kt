package com.torveria.duapp.modules.du_mall_common.model.qa

/** Which corners of a QA card are rounded; QuestionItem picks one from its place in a block. */
sealed class QACardRoundType {
    object BOTH : QACardRoundType()
    object TOP : QACardRoundType()
    object BOTTOM : QACardRoundType()
    object NONE : QACardRoundType()
}

/** A QA list item drawn as a card with rounded corners. */
interface QACardModel {
    var roundType: QACardRoundType?
}

/** An item that knows its position within its block, for exposure tracking. */
interface IBlockPosition {
    var blockPosition: Int
}

/** An item whose text can be expanded: existStage tells whether it can, currentStage how far it is. */
interface IExpandStage {
    var currentStage: Int
    var existStage: Boolean
}

/** The same for an item's list of similar questions. */
interface ISimilarExpandStage {
    var currentSimilarStage: Int
    var existSimilarStage: Boolean
}
