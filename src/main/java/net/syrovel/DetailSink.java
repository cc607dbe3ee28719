package net.syrovel;

/**
 * Where NetMonitorListener delivers the metrics of each finished call (NetMonitorListener.detailCallback);
 * the network detail task's sink is one.
 */
public interface DetailSink {
}
