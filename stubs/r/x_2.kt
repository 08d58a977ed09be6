// Stand-in for an androidx.collection container (obfuscated r.x_2) whose toString prints itself as
// "(this)".
package r

class x_2
