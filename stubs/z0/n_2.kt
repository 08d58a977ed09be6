// Stand-in for Compose's LayoutCoordinates (obfuscated z0.n_2).
package z0

class n_2
