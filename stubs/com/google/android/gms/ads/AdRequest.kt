// Stand-in for Google Mobile Ads' AdRequest, built from its builder (c4.k1_2); adRequest is the request data a
// load sends (no targeting is set, so it is empty).
package com.google.android.gms.ads

import android.os.Bundle
import c4.k1_2

open class AdRequest(builder: k1_2) {
    @JvmField val adRequest: Bundle = Bundle()
}
