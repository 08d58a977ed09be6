// Stand-in for Google Mobile Ads' FullScreenContentCallback: what a full-screen ad reports while it is shown.
package adsdk

abstract class FullScreenCallback {
    open fun onAdShowed() {}

    open fun onAdFailedToShow() {}

    open fun onAdDismissed() {}
}
