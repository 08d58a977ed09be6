// Stand-in for kotlinx.coroutines' SemaphoreKt (obfuscated W5.i), the owner class of createSegment.
package W5

object i
