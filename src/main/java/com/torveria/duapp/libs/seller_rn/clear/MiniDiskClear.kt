/*
 * Builds the list of disk paths the base cache cleaner may delete during a normal clear. Stale
 * directories that MiniCacheCleaner reports for nine fixed mini ids come first, followed by loose
 * files at the top level of the app cache directory, and enableNormalClear opts this cleaner into
 * that clear.
 */
package com.torveria.duapp.libs.seller_rn.clear

import android.content.Context
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import java.io.File
import mini.cleanup.MiniCacheCleaner

class MiniDiskClear : DefaultDiskCacheClear() {

    override fun fetchNormalClearablePaths(context: Context): List<String> {
        val result = ArrayList<String>()
        // Each id adds whatever stale directories MiniCacheCleaner finds for it, and an id with
        // none adds nothing.
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuBusinessMerchantLoginRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuBusinessMerchantRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuCustomerServiceRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuCustomerServiceSessionListRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuCustomerServiceChatPageRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuMerchantBasicRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuMerchantBidRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuMerchantDepositRN"))
        result.addAll(MiniCacheCleaner.findStaleMiniDirs("DuMerchantOrderRN"))
        val cacheDir: File? = context.cacheDir
        val fileCache = ArrayList<String>()
        // Without a usable cache directory, only the mini directories are returned.
        if (cacheDir == null || !cacheDir.isDirectory) {
            return result
        }
        cacheDir.listFiles()?.asSequence()
            ?.filter {
                // Only top-level regular files are checked, not subdirectories. A name passes when
                // it holds an underscore, so rn_bundle and a_b are collected while cache.db is
                // not.
                it.name.contains("_") && it.isFile || it.name.contains("rn_") && it.isFile
            }
            ?.forEach {
                fileCache += it.absolutePath
            }
        result.addAll(fileCache)
        return result
    }

    /**
     * Always true, so this cleaner takes part in the normal clear.
     */
    override fun enableNormalClear(): Boolean {
        return true
    }
}
