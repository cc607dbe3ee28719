/*
 * Chooses which IPs a host may use from its region config. It starts with the recommended region
 * and moves through the other regions in their listed order whenever the current one has no usable
 * IPs. Postponed IPs are filtered out using the IP database, and postponeIp also removes them from
 * the current region's in-memory list. getAvailableIps and postponeIp are synchronized and share
 * the region cursor, the selected list and ipExhausted. Region switches are permanent for the
 * router instance until HaManager replaces it.
 */
package com.torveria.msha;

import com.torveria.msha.entity.PostponedIp;
import com.torveria.msha.entity.RegionIpConfig;
import com.torveria.msha.entity.RegionIps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 选路规则：
 *  1. 优先使用当前推荐地区的ip，当该地区没有可用ip时，依次尝试其他地区的ip。
 *  2. 被延期的ip在有效期内不会返回。
 */

@SuppressWarnings({"ALL", "BooleanMethodIsAlwaysInverted"})
public class PreferredIpRouter implements Serializable {
    // Held so selectNextRegion can look up the IPs of each region by name.
    private final RegionIpConfig regionIpConfig;
    private final IpDatabase ipDatabase;
    private final List<String> availableRegions;
    // Index in availableRegions of the next region to try; regions before it have been used
    // already.
    private int nextRegionIndex;

    private String host;
    private String curRegionName;
    // The current region's shuffled IPs minus those postponed by this router; each postponeIp
    // shrinks it for good.
    private List<String> selectedRegionIpList = new ArrayList<>();

    // Set once no region has usable IPs; no code here clears it, so it stays true for this router.
    private volatile boolean ipExhausted = false; //ip是否用尽了
    private boolean ipV6Preference;

    @Deprecated
    public PreferredIpRouter(
            RegionIpConfig regionIpConfig, IpDatabase ipDatabase, String host, String curRegionName) {
        this(regionIpConfig, ipDatabase, host, curRegionName, false);
    }

    public PreferredIpRouter(
            RegionIpConfig regionIpConfig, IpDatabase ipDatabase, String host, String curRegionName, boolean ipV6Preference) {
        this.regionIpConfig = regionIpConfig;
        this.ipDatabase = ipDatabase;
        this.availableRegions = new ArrayList<>(regionIpConfig.getRegions());
        this.host = host;
        this.curRegionName = curRegionName;
        this.ipV6Preference = ipV6Preference;

        //优先使用当前的城市
        if (availableRegions.remove(curRegionName)) {
            // With regions [A, B, C] and current region B, the order becomes [B, A, C].
            availableRegions.add(0, curRegionName);
        }

        // Starts the cursor at 1 so the current region, now at index 0, is not picked again by
        // selectNextRegion.
        nextRegionIndex++;

        // Shuffling a copy spreads load across the region's IPs, and keeps the config's own list
        // unchanged.
        List<String> list = new ArrayList<>(regionIpConfig.getIpListOfRegion(curRegionName));

        //打乱列表
        randomList(list);
        selectedRegionIpList = list;
    }

    private synchronized boolean hasUnTryRegion() {
        return nextRegionIndex < availableRegions.size();
    }

    private boolean isIpV6(String ip) {
        return ip != null && ip.contains(":");
    }

    private void randomList(List<String> list) {
        if (HaDebug.DEBUG) {
            for (String item : list) {
            }
        }

        Collections.shuffle(list);

        if (HaDebug.DEBUG) {
            for (String item : list) {
            }
        }
    }

    /**
     * 某个region的ip都不可用时，调用此函数获取下个region的ip
     */
    private boolean selectNextRegion() {
        HaCallback listener = HaManager.getInstance().listener;

        if (HaDebug.DEBUG) {//debug
        }

        // Listener reasons distinguish running out of regions from a name in availableRegions that
        // has no matching RegionIps.
        if (!hasUnTryRegion()) {
            listener.onRegionNotFound(host, "no_available_region");
            return false;
        }

        String selectRegionName = this.availableRegions.get(nextRegionIndex);
        // The cursor advances even when the region is not found, so a missing name is skipped for
        // good instead of being retried in a loop.
        nextRegionIndex++;

        //找到RegionIps
        boolean regionFound = false;
        for (RegionIps regionIps : this.regionIpConfig.getRegionsIp()) {
            if (regionIps.getRegionName().equals(selectRegionName)) {
                regionFound = true;

                String oldRegion = curRegionName;
                curRegionName = regionIps.getRegionName();
                // A region found with an empty IP list still counts as a switch; callers loop on
                // the list size.
                selectedRegionIpList = new ArrayList<>(regionIps.getIps());

                randomList(selectedRegionIpList);

                listener.onRegionSwitched(oldRegion, curRegionName);

                if (HaDebug.DEBUG) {
                    int size = selectedRegionIpList.size();
                }

                break;
            }
        }

        // Returning false leaves the previous region and list in place.
        if (!regionFound) {
            listener.onRegionNotFound(host, "un_found_expected_region_" + selectRegionName);
            if (HaDebug.DEBUG) {//debug
            }

            return false;
        }

        return true;
    }

    // Returns the current region's IPs minus valid postponements, moving to later regions as
    // needed. Callers get a fresh list each time. An empty list means the router ran out; the host
    // is then reported through onNoAvailableIp only when the current list itself is empty.
    public synchronized List<String> getAvailableIps() {
        HaCallback listener = HaManager.getInstance().listener;

        //当前region没有ip，或全部ip都被延迟时，会尝试去其他地区寻找ip
        if (selectedRegionIpList.size() == 0) {
            // Each pass advances the cursor, so the loop ends after at most the number of
            // remaining regions.
            while (hasUnTryRegion() && selectedRegionIpList.size() == 0) {
                selectNextRegion();
            }
        }

        // This path fires onNoAvailableIp; an empty result from the later postponement filtering
        // does not.
        if (selectedRegionIpList.size() == 0) {
            if (HaDebug.DEBUG) {
            }
            listener.onNoAvailableIp(host);
            ipExhausted = true;
            return Collections.emptyList();
        }

        // Filtering works on a copy, so postponed IPs are withheld from this call only; the
        // selected list keeps them until postponeIp removes them.
        List<String> availableIps = new ArrayList<>(selectedRegionIpList);

        // Valid postponements are read once and reused for every region tried below.
        List<PostponedIp> validPostponedIps = ((HAIpDatabaseImpl) ipDatabase).getValidPostponedIps(host);
        for (int i = 0; i < validPostponedIps.size(); i++) {
            availableIps.remove(validPostponedIps.get(i).getIp());
        }

        // Switches are permanent: with B's IPs [1, 2] both postponed and A holding [3], the router
        // moves to A, returns [3] and starts from A on later calls.
        while (availableIps.size() == 0 && hasUnTryRegion()) {
            selectNextRegion();
            availableIps = new ArrayList<>(selectedRegionIpList);

            for (int i = 0; i < validPostponedIps.size(); i++) {
                availableIps.remove(validPostponedIps.get(i).getIp());
            }

            if (availableIps.size() > 0) {
                break;
            }
        }

        // Only when every region has been tried is the router marked exhausted; otherwise a later
        // call can still find IPs.
        if (availableIps.size() == 0 && !hasUnTryRegion()) {
            ipExhausted = true;
        }

        if (ipV6Preference) {
            List<String> ipList = new ArrayList<>();
            Iterator iterator = availableIps.iterator();
            while (iterator.hasNext()) {
                String ip = (String) iterator.next();
                if (isIpV6(ip)) {
                    ipList.add(ip);
                    iterator.remove();
                }
            }
            ipList.addAll(availableIps);
            if (HaDebug.DEBUG) {
                ipList.toString();
            }

            return ipList;
        }
        return availableIps;
    }

    public synchronized boolean isIpExhausted() {
        return ipExhausted;
    }

    // Records the postponement for this router's host in the IP database, whether or not the IP
    // belongs to the current region, so getAvailableIps can filter it out.
    public synchronized void postponeIp(String ip, int cycle, String extra) {
        if (HaDebug.DEBUG) {
        }

        //加入到DB里
        ((HAIpDatabaseImpl) ipDatabase).addPostponedIp(cycle, host, ip);

        // The callback fires only when the IP was in the current region's list; removal is not
        // undone when the postponement expires.
        if (this.selectedRegionIpList.remove(ip)) {
            HaManager.getInstance().listener.onIpPostponed(cycle, host, ip, extra);
        }
    }

    public void setIpV6Preference(boolean isIpv6Preferred) {
        this.ipV6Preference = isIpv6Preferred;
    }
}
