package auth;

/**
 * The common supertype of the log service's credential kinds (DefaultCredentials,
 * DeprecatedCredentials); it holds nothing itself.
 */
public abstract class CredentialBase {
}
