package keys

/**
 * The settings an inference engine creates a model instance with (MnnModelInstanceInitConfig for
 * MNN); a model init config carries one.
 */
interface InstanceInitConfig
