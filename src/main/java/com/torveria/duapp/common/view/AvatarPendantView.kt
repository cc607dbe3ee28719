/*
 * Hosts an inflated layout that must contain three image loader views: ivAvatar, ivBadge and
 * ivPendant. Every constructor calls initViews, which inflates that layout, adds it as a child and
 * then looks the three ids up in order. It throws on the first id it cannot find, so construction
 * fails if the layout lacks any of them.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

class AvatarPendantView : ConstraintLayout {

    var borderColor = 0
    var borderWidth = 0
    var avatarSize = 0
    var badgeSize = 0
    var pendantSize = 0
    var placeHolder: Drawable? = null
    var errorImage: Drawable? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initViews()
    }

    private fun initViews() {
        // With attachToRoot false, inflate returns the layout's own root, which is then added
        // explicitly and searched for the required ids.
        val root = LayoutInflater.from(context).inflate(2131493782, this, false)
        addView(root)

        // 校验布局中必需的子 View
        var missingId = R.id.ivAvatar
        // missingId advances with each view found, so when the chain stops it names the first
        // absent id: with ivAvatar and ivBadge present but no ivPendant, the exception reports
        // ivPendant.
        if (ViewBindings.findChildViewById<DuImageLoaderView>(root, R.id.ivAvatar) != null) {
            missingId = R.id.ivBadge
            if (ViewBindings.findChildViewById<DuImageLoaderView>(root, R.id.ivBadge) != null) {
                missingId = R.id.ivPendant
                if (ViewBindings.findChildViewById<DuImageLoaderView>(root, R.id.ivPendant) != null) {
                    // Requires the inflated root to be a ConstraintLayout; any other type makes
                    // the cast throw ClassCastException.
                    root as ConstraintLayout
                    return
                }
            }
        }
        // Turns the numeric id into its full resource name for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    fun setOval(oval: Boolean) {

    }

    fun setBorder(border: Boolean) {

    }
}
