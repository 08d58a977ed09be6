package app.ads

/**
 * value is true once the banner has loaded an ad.
 */
class BannerState {
    /**
     * Starts false; BannerAdListener sets it on the first successful load.
     */
    var value = false
}
