// Stand-in for an unidentified obfuscated scope type (Q.F_2) that DispatchLambda kind 9 receives.
package Q

class F_2
