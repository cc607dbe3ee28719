package com.torveria.duapp.libs.common_search.model

/**
 * The coupon shown with the shading words (CommonSearchSuggestionViewModel.shadingWordsCouponInfo). No caller reads a field of it yet.
 */
class ShadingWordsCouponVO
