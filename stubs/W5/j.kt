// Stand-in for kotlinx.coroutines' SemaphoreSegment (obfuscated W5.j, private there): a segment with
// its id, the segment before it and its initial pointer count.
package W5

class j(@JvmField val id: Long, @JvmField val prev: j?, @JvmField val pointers: Int)
