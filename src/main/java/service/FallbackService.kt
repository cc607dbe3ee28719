package service

/** The Service that ClientInitializer.getService() stores when Service itself has no implementation. */
interface FallbackService : Service
