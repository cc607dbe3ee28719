/*
 * Picture lists for business licence and other certificate uploads; both nullable.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateAdditionalModel (
    var qualifications: List<ApplyPictureModel>? = null,  //营业执照
    var businessAdditionPics:  List<ApplyPictureModel>? = null //其他证件
)
