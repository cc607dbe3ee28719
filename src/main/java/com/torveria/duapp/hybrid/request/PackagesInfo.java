package com.torveria.duapp.hybrid.request;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * The descriptor of an offline package that the package info request returns.
 */
@Keep
public class PackagesInfo {

    @Keep
    public static class ItemPackage {
        /** "online" means the pages load from the network and no package is needed. */
        private String status;
        private String downloadUrl;
        private String packageMd5;
        private String h5ProjectName;
        /** Where the downloaded package lies; set once it is on disk. */
        public String filePath;

        public boolean isValid() {
            return "online".equalsIgnoreCase(status)
                    || (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(packageMd5) && !TextUtils.isEmpty(h5ProjectName));
        }

        public String getStatus() {
            return status;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPackageMd5() {
            return packageMd5;
        }

        public String getH5ProjectName() {
            return h5ProjectName;
        }
    }
}
