package com.torveria.duapp.modules.du_mall_common.model

/** The A/B settings of photo search (PhotoAbResult.abResult). No client code reads its fields, so it keeps none. */
class PhotoSearchABModel
