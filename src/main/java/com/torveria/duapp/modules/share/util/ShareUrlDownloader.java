/*
 * Downloads the body of a URL into a byte array over an HttpURLConnection opened through
 * UrlConnectionWeaver, follows 301 redirects itself and returns null on any failure. The public
 * overload starts a new visited set, which the private recursion shares along one redirect chain.
 */
package com.torveria.duapp.modules.share.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import zenrolor.UrlConnectionWeaver;

public final class ShareUrlDownloader {

    public static byte[] downloadBytes(String str) {
        return downloadBytes(str, new HashSet<String>());
    }

    private static byte[] downloadBytes(String str, Set<String> visited) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Each url is recorded before connecting, so the redirect check can reject any Location
        // already seen; a chain from A to B and back to A stops with null instead of recursing
        // without end.
        visited.add(str);
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            httpURLConnection = (HttpURLConnection) UrlConnectionWeaver.openConnection(new URL(str));
            httpURLConnection.setInstanceFollowRedirects(true);
            // Connecting and reading may each wait up to 30 seconds, and every redirect hop opens
            // its own connection with the same limits.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            // Permanent redirects are followed by hand unless they point back to a url already visited
            if (httpURLConnection.getResponseCode() == 301) {
                String headerField = httpURLConnection.getHeaderField("Location");
                // A Location equal to any url already visited is rejected. A 301 without Location
                // throws inside the try and yields null.
                if (headerField.equals(str) || visited.contains(headerField)) {
                    return null;
                }
                return downloadBytes(headerField, visited);
            }
            // Responses other than 301 are read whole through a 4096-byte buffer; a status of 400
            // or more makes getInputStream throw, which is caught and returns null.
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The connection is disconnected on every exit, including the early returns in the
            // redirect branch.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
