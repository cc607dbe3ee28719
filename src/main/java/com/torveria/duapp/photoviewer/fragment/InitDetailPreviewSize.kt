/*
 * Copies the width and height recorded in the view model for the fragment's position into
 * bitmapSize, leaving them unchanged when the bean, list or entry is missing.
 */
package com.torveria.duapp.photoviewer.fragment

class InitDetailPreviewSize(val fragment: CommunityPhotoItemFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().photoPageParamsBean?.photoPageImageBeanList?.getOrNull(fragment.position)?.let {
            fragment.bitmapSize[0] = it.width
            fragment.bitmapSize[1] = it.height
        }
    }

}
