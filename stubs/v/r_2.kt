// Stand-in for foundation's AbstractClickableNode (obfuscated v.r_2): whether it is enabled, and its click action.
package v

class r_2(@JvmField var enabled: Boolean, @JvmField var onClick: () -> Unit)
