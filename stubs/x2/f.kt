// Volley's NetworkDispatcher under its obfuscated name: hands on to the served com.android.volley.NetworkDispatcher.
package x2

typealias f = com.android.volley.NetworkDispatcher
