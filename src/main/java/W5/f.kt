/*
 * Acts as a two-argument function value that, given a Long and an optional previous j, returns a
 * new j built with a third argument of 0.
 */
package W5

import kotlin.jvm.internal.FunctionReferenceImpl

class f(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, j?, Any?> {

    override fun invoke(id: Long, prev: j?): j {
        return j(id, prev, 0)
    }

    companion object {
        @JvmField
        val l: f = f(
            2, i::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
