/*
 * Mutable holder for a temporary access key, secret key, security token and expiration, filled in
 * through its public fields after no-argument construction.
 */
package auth;

public final class FederationToken {
    public String tempAk;
    public String tempSk;
    public String securityToken;
    public long expiration;

    public FederationToken() {
    }

    @Override
    public final String toString() {
        return "FederationToken [tempAk=" + this.tempAk + ", tempSk=" +
                tempSk + ", securityToken=" + this.securityToken + ", expiration=" + this.expiration + "]";
    }
}
