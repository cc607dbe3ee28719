/*
 * Park name and retrieve count shown by MFSRetrieveDetailParkView.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

data class RetrieveParkModel(
    val parkName: String?,
    val retrieveCount:Int
)
