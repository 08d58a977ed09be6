// Stand-in for Compose's DrawScope (obfuscated p0.C_2), handed through to the draw blocks.
package p0

class C_2
