// Stand-ins for Google Mobile Ads' internal telemetry: a parameter set (zzdtk) and the pinger that sends
// parameter maps (zzdtu; keeps what it sent).
package com.google.android.gms.internal.ads

class zzdtk(private val params: Map<String, String>) {
    /** A fresh copy of the parameters. */
    fun zza(): MutableMap<String, String> = HashMap(params)
}

class zzdtu(private val base: Map<String, String>) {
    val sent = ArrayList<Map<String, String>>()

    /** A fresh copy of the tracker's base parameters. */
    fun zzc(): MutableMap<String, String> = HashMap(base)

    /** Sends the parameters. */
    fun zzf(params: Map<String, String>) {
        sent.add(params)
    }

    /** Sends the parameters with name set to value. */
    fun send(name: String, value: String, params: zzdtk) = zzf(params.zza().also { it[name] = value })
}
