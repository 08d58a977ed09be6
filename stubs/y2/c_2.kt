// Volley's Cache under its obfuscated name: hands on to the served com.android.volley.Cache.
package y2

typealias c_2 = com.android.volley.Cache
