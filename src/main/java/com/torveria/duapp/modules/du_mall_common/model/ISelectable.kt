package com.torveria.duapp.modules.du_mall_common.model

/** A list item that the user can select (DuMallSelectRVAdapter counts and toggles these). */
interface ISelectable {
    var isSelected: Boolean
}
