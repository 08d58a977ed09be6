// Stand-in for Google Mobile Ads' AdRequest (also named r3.g_2), built from its builder (c4.k1_2);
// adRequest is the request data a load sends (no targeting is set, so it is empty).
package ads

import android.os.Bundle
import c4.k1_2

open class AdRequestHolder(builder: k1_2) {
    @JvmField val adRequest: Bundle = Bundle()
}
