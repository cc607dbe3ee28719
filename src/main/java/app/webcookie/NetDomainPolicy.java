/*
 * Gives DomainPolicyBase the shop domain pair that it matches hosts against and swaps inside
 * cookie domains.
 */
package app.webcookie;

public final class NetDomainPolicy extends DomainPolicyBase {

    @Override
    public final String primaryDomain() {
        return "shop-global.example";
    }

    @Override
    public final String secondaryDomain() {
        return "shop-local.example";
    }
}
