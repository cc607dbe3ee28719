package com.torveria.duapp.hybrid.model;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * An advert whose page is preloaded: its router link, and when it shows and expires (seconds).
 */
@Keep
public class PreLoadAdvModel {
    public String routerUrl;
    public long effectiveTime;
    public long expiryTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreLoadAdvModel)) {
            return false;
        }
        PreLoadAdvModel other = (PreLoadAdvModel) o;
        return effectiveTime == other.effectiveTime && expiryTime == other.expiryTime
                && Objects.equals(routerUrl, other.routerUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(routerUrl, effectiveTime, expiryTime);
    }
}
