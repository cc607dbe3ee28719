package com.torveria.duapp.common.base.delegate.model;

/**
 * How the launch picks its later-init mode: a device whose random value falls below homeIdleRange
 * runs the later init when the home page is idle, below homeFirstDrawRange after its first frame,
 * else at the first frame of the first page. The pages are the splash screen (first activity) and
 * the home screen (second activity). A null expiration time never expires.
 */
public final class LateInitConfig {
    private final float homeIdleRange = 0f;
    private float homeFirstDrawRange = 1f;
    private Long expirationTime;
    private String firstPageName = "com.torveria.duapp.libs.seller_homes.SplashActivity";
    private int firstPagePosition = 1;
    private String homePageName = "com.torveria.duapp.libs.seller_homes.home.HomeActivity";
    private int homePagePosition = 2;

    public float getHomeIdleRange() {
        return homeIdleRange;
    }

    public float getHomeFirstDrawRange() {
        return homeFirstDrawRange;
    }

    public void setHomeFirstDrawRange(float homeFirstDrawRange) {
        this.homeFirstDrawRange = homeFirstDrawRange;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public String getFirstPageName() {
        return firstPageName;
    }

    public int getFirstPagePosition() {
        return firstPagePosition;
    }

    public String getHomePageName() {
        return homePageName;
    }

    public int getHomePagePosition() {
        return homePagePosition;
    }
}
