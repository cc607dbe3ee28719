package app.init;

/**
 * Set on the config center as its hint reporter: while one is set, the config center reports the
 * setting values that its rules matched and the errors met while matching them.
 */
public final class ConfigCenterEnvProvider {
}
