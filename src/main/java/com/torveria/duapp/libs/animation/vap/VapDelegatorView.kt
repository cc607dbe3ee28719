/*
 * An AnimView subclass that adds only JvmOverloads constructors, so it can be inflated from XML.
 */
package com.torveria.duapp.libs.animation.vap

import android.content.Context
import android.util.AttributeSet
import com.tencent.qgame.animplayer.AnimView

class VapDelegatorView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?=null, defStyleAttr:Int =0
) : AnimView(ctx, attrs, defStyleAttr)
