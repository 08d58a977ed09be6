package app.common

import app.ads.BannerState

/**
 * Kind 17: an analytics parameter (key, value). Kind 18: a banner's ad view and its state; the
 * flag only selects this constructor.
 */
class Holder(val kind: Int, val key: String, val value: String) {
    var view: Any? = null
    var state: BannerState? = null

    /**
     * Key and value are empty here; view and state start null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, "", "")
}
