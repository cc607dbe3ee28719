package com.torveria.duapp.modules.rn.views.swiper

import android.content.Context
import com.facebook.react.views.view.ReactViewGroup

/**
 * One page of a DUMiniSwiper: a plain React view group that the swiper's adapter shows as a page.
 */
class DUMiniSwiperItemView(context: Context?) : ReactViewGroup(context)
