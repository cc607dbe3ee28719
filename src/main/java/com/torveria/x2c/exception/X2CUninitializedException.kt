package com.torveria.x2c.exception

/**
 * Thrown where a view would be built from X2C's pre-generated layout code while X2C is not
 * initialized (DuViewStub.setVisibility, the preloading views' createViewBinding).
 */
class X2CUninitializedException : RuntimeException("X2C is not initialized")
