/*
 * Implements ModelDownloader and exposes one mutable static string named value.
 */
package config;

import download.ModelDownloader;

public final class ConfigHolder implements ModelDownloader {
    public static String value = "";
}
