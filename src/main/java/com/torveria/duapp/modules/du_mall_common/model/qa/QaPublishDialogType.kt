/*
 * Defines two publish dialog styles, each holding fixed texts for a question, an answer and an
 * appended reply. The two styles differ only in the question title and the anonymous labels, and
 * their hints are identical. appendInfo sets only a title, so its hint and anonymousTitle stay
 * null and any dialog reading them must handle that.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

/**
 * qa发布问答弹窗样式
 */
enum class QaPublishDialogType(
    val questionInfo: QaPublishDialogConstant,
    val answerInfo: QaPublishDialogConstant,
    val appendInfo: QaPublishDialogConstant,
) {
    /**
     * 新版商详问答弹窗样式
     */
    PRODUCT_DETAIL_NEW(
        questionInfo = QaPublishDialogConstant(
            title = "讨论一下",
            hint = "说说你的想法，大家来讨论",
            anonymousTitle = "匿名发布"
        ),
        answerInfo = QaPublishDialogConstant(
            title = "回答",
            hint = "精彩回答将优先被展示",
            anonymousTitle = "匿名发布"
        ),
        appendInfo = QaPublishDialogConstant(
            title = "回复",
        )
    ),

    /**
     * 新版问答发布弹窗
     */
    QA_DIALOG_INFO_V3(
        questionInfo = QaPublishDialogConstant(
            title = "发起讨论",
            hint = "说说你的想法，大家来讨论",
            anonymousTitle = "匿名提问"
        ),
        answerInfo = QaPublishDialogConstant(
            title = "回答",
            hint = "精彩回答将优先被展示",
            anonymousTitle = "匿名提问"
        ),
        appendInfo = QaPublishDialogConstant(
            title = "回复",
        )
    );

    /**
     * Each getter returns its fixed constant directly, with no lookup.
     */
    companion object{
        fun getNewProductDetail() = PRODUCT_DETAIL_NEW

        fun getQaDialogInfoV3() = QA_DIALOG_INFO_V3
    }
}
