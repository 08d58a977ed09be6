// Stand-in for Compose's DragAndDropModifierNode marker interface (obfuscated B0.l_2).
package B0

interface l_2
