/*
 * Wraps a list of bundle entries as a single response object.
 */
package com.torveria.duapp.modules.rn.net.bundleupdate

data class BundleList(val list: List<BundleListModel>)
