package app.apm2

/** The task that ApmClient2 runs under the name "appStartup". */
interface AppStartupEntry
