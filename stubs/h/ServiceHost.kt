// Stands in for the obfuscated h host (AppCompatDelegateImpl's role): the Context that receivers are registered with.
package h

import android.content.Context

open class ServiceHost(val context: Context)
