// Stand-in for kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner (obfuscated W5.c_2),
// which the cancel handler b_2 keeps but does not use.
package W5

class c_2
