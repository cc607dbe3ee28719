package service

/** Does the work of ServiceImpl under the FallbackService type. */
class FallbackServiceImpl : FallbackService, Service by ServiceImpl()
