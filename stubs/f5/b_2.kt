// Volley's Network under its obfuscated name: hands on to the served com.android.volley.Network.
package f5

typealias b_2 = com.android.volley.Network
