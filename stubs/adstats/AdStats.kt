// Stand-ins for Google Mobile Ads' internal ad statistics: HostSet appends a labelled copy of parameters to a
// queue; MeasurementSession holds the reporter that sends them.
package adstats

import com.google.android.gms.internal.ads.zzdtk
import com.google.android.gms.internal.ads.zzdtu
import java.util.ArrayDeque

class HostSet {
    fun append(params: zzdtk, queue: ArrayDeque<Any?>, label: String) {
        queue.add(params.zza().also { it["label"] = label })
    }
}

class MeasurementSession(@JvmField val reporter: zzdtu)
