package app.log;

public final class TorviviaTokenProvider implements com.torvivia.core.TorviviaCallback {

    @Override
    public String a() {
        // Returns null when the option has no host factory. Otherwise the host comes from that
        // factory.
        return OctopusKit.sOption.hostFactory == null ? null : OctopusKit.sOption.hostFactory.getHost();
    }
}
