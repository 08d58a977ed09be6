// Stand-in for Compose's LayoutNodeDrawScope (obfuscated B0.J_2): drawContent() draws the node's content.
package B0

class J_2(private val content: () -> Unit) {
    fun drawContent() = content()
}
