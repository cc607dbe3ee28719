package com.torveria.duapp.modules.rn.bundle.install

/**
 * The bundle archive reader MiniBundleInstaller holds. The installer calls none of its members
 * (unzipping goes through FileUtils), so it has none.
 */
class BundleArchiveReader
