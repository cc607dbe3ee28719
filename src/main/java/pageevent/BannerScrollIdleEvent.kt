package pageevent

import app.livebus.LiveEvent2

/** Posted on the page bus when the merchant centre's banners stop scrolling. */
class BannerScrollIdleEvent : LiveEvent2
