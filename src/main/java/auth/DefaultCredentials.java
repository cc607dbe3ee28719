/*
 * Credential type that adds no fields or behaviour to CredentialBase.
 */
package auth;

public final class DefaultCredentials extends CredentialBase {
}
