// Stand-in for an obfuscated class that R8 merged from the Mobile Ads AdRequest.Builder
// (k1_2(14)) and Compose's DrawResult (k1_2(2, false), whose draw block is kept in m).
package c4

import kotlin.jvm.internal.Lambda

class k1_2(val kind: Int, val flag: Boolean = false) {
    @JvmField var m: Lambda<*>? = null
}
