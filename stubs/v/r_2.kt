// Stand-in for foundation's AbstractClickableNode (obfuscated v.r_2): E is enabled, F the click action.
package v

class r_2(@JvmField var E: Boolean, @JvmField var F: () -> Unit)
