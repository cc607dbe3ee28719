package log2;

import sls.LogItem;

/**
 * One cached batch to post: the project and log store it belongs to, its JSON content and any
 * extra value. Every field stays null until assigned.
 */
public final class SlsConfig extends LogItem {
    public String project;
    public String logStore;
    public String content;
    public String extra;
}
