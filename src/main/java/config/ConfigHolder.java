package config;

import model.ModelDownloader;

/**
 * Process-wide static string, starting empty; any code may reassign it.
 */
public final class ConfigHolder implements ModelDownloader {
    public static String value = "";
}
