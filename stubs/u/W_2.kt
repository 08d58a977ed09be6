// Stand-in for an unidentified obfuscated library value (u.W_2) that DispatchLambda kind 9 captures.
package u

class W_2
