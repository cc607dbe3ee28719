package update.impl;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.dialog.util.ActivityStack;
import app.update.ApkVerifier;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The default file checker: a downloaded package passes when its MD5 matches the update's (any
 * non-empty file passes when the update names none), and it is ready to install when the package
 * manager can read it as an archive.
 */
public final class Md5FileChecker extends ApkVerifier {

    @Override
    public boolean checkApk() throws Exception {
        String expected = update.getMd5();
        if (TextUtils.isEmpty(expected)) {
            return file.length() > 0;
        }
        return expected.equalsIgnoreCase(md5Of());
    }

    @Override
    public void install() throws Exception {
        PackageManager packageManager = ActivityStack.INSTANCE.context.getPackageManager();
        if (packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 0) == null) {
            throw new IllegalStateException("not an installable package: " + file.getAbsolutePath());
        }
    }

    private String md5Of() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
