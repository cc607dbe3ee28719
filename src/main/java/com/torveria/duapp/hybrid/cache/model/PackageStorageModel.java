package com.torveria.duapp.hybrid.cache.model;

import androidx.annotation.Keep;

import com.torveria.duapp.hybrid.request.PackagesInfo;

/**
 * What is kept of one offline package (as JSON in MMKV): the package in use and the one before it.
 */
@Keep
public class PackageStorageModel {
    public PackagesInfo.ItemPackage currentPackageInfo;
    public PackagesInfo.ItemPackage lastPackageInfo;
}
