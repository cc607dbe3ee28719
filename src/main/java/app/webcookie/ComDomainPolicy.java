/*
 * Gives DomainPolicyBase the store domain pair that it matches hosts against and swaps inside
 * cookie domains.
 */
package app.webcookie;

public final class ComDomainPolicy extends DomainPolicyBase {

    @Override
    public final String primaryDomain() {
        return "store-global.example";
    }

    @Override
    public final String secondaryDomain() {
        return "store-local.example";
    }
}
