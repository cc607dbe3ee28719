/*
 * Plain mutable record of a url, ip and host, with no behavior.
 */
package net.fendalix;

public final class ReportEntry {
    public String url;
    public String ip;
    public String host;
}
