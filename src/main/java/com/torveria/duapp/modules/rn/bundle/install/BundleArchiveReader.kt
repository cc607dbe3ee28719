package com.torveria.duapp.modules.rn.bundle.install

/**
 * The bundle archive reader MiniBundleInstaller holds. The installer calls none of its members
 * (it reads the zip itself, through ZipInputStream), so it has none.
 */
class BundleArchiveReader
