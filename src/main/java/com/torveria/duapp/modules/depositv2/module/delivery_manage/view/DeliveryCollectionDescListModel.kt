/*
 * Bundles a non-null list of collection description items with one isStrongStyle flag for all of
 * them.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CollectionDescItemModel

data class DeliveryCollectionDescListModel(
    val isStrongStyle: Boolean,
    val items: List<CollectionDescItemModel>,
)
