package framebuffer

/**
 * The pool of GL framebuffers that a recorder's or editor's renderer draws into; each render
 * factory call makes one for its caller.
 */
class FramebufferPool
