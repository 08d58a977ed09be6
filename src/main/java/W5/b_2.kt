package W5

class b_2(
    val m: d_2,
    val n: c_2,
    val l: Int
) : Function1<Throwable?, Unit> {

    /**
     * Any l other than 0 clears the field behind d_2.g on m first; 0 only calls d(null).
     */
    override fun invoke(cause: Throwable?) {
        when (l) {
            0 -> {
                m.d(null)
            }
            else -> {
                // Clears the field behind d_2.g before calling d(null)
                d_2.g.set(m, null)
                m.d(null)
            }
        }
    }
}
