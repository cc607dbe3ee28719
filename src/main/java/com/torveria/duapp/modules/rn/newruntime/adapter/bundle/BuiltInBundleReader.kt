/*
 * Turns a miniId into a BundleListModel from a bundled asset: BuiltInBundleRegistry names the
 * asset, FileUtils reads its text and NetHelper parses it.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import android.content.Context
import builtin.BuiltInBundleRegistry
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import com.torveria.duapp.modules.rn.utils.FileUtils

/**
 * 内置包反序列化函数：按 BuiltInBundleRegistry 给出的 asset 名读取内容，
 * 解析为 BundleListModel；读不到时返回 null。
 */
class BuiltInBundleReader(private val context: Context) : (String) -> BundleListModel? {
    override fun invoke(miniId: String): BundleListModel? {
        val assetName = BuiltInBundleRegistry.assetNameFor(miniId)
        // When readAsset gives null, the lookup returns null before any parsing.
        val json = FileUtils.readAsset(context, assetName) ?: return null
        val parameterized = NetHelper.ParameterizedTypeImpl(BundleListModel::class.java)
        return NetHelper.parseBody<BundleListModel>(json, parameterized)
    }
}
