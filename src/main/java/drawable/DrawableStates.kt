package drawable

import android.graphics.drawable.Drawable

/** A button's background for each state (DslButton builds a StateListDrawable from them); null: none given. */
class DrawableStates {
    var normal: Drawable? = null
    var pressed: Drawable? = null
    var selected: Drawable? = null
    var disabled: Drawable? = null
}
