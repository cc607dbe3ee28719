/*
 * Defines three address tags whose labels come from string resources, plus a lookup of those
 * labels.
 */
package com.torveria.duapp.modules.du_mall_address.model

import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * Each tag value is computed once, when the enum is initialized.
 */
enum class AddressTagType(val tag: String) {
    HOME(getStringRes(R.string.du_mall_form_label_home)),
    COMPANY(getStringRes(R.string.du_mall_form_label_company)),
    SCHOOL(getStringRes(R.string.du_mall_form_label_school));

    companion object {
        /**
         * Repeats the three entry labels, computed once.
         */
        private val CUSTOM_TAG_LIST = arrayListOf(
            getStringRes(R.string.du_mall_form_label_home),
            getStringRes(R.string.du_mall_form_label_company),
            getStringRes(R.string.du_mall_form_label_school)
        )

        /**
         * Uses exact string equality, so any other text, such as a user-typed tag, returns false.
         */
        fun isCustomTag(tag: String): Boolean {
            return CUSTOM_TAG_LIST.contains(tag)
        }


        /**
         * Returns the backing list itself, exposed as read-only.
         */
        fun getCustomTagList(): List<String> {
            return CUSTOM_TAG_LIST
        }
    }

}
