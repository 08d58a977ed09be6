// Stands in for the obfuscated p1 menu item type: androidx.core's SupportMenuItem.
package p1

typealias MenuEntry = androidx.core.internal.view.SupportMenuItem
