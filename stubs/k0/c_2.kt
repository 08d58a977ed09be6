// Obfuscated name (k0.c_2) of Compose's ColorSpace: the real class.
package k0

typealias c_2 = androidx.compose.ui.graphics.colorspace.ColorSpace
