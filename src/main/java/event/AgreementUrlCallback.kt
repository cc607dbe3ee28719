package event

/** Posted on the app bus when the platform-warning sku list must be loaded again from its first page; carries nothing. */
class AgreementUrlCallback
