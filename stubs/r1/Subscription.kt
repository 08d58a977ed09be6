// Stands in for the obfuscated r1 subscription (unidentified library class): an opaque handle a G1.Registry holds.
package r1

class Subscription
