package apm2

/**
 * A plugin that the APM engine keeps in its plugin map (ApmClient2.extras, filled from
 * AppInfo.extras) under its key; the start-up tracker's key is "appStartup".
 */
interface StartupPlugin
