package app.selbevex.dispatch

// Indexes 20 to 22 of EventHandler.invoke: the Amplitude analytics SDK's identify-interceptor
// storage (counters kept under "events", "identifys" and "identify_interceptor"), bound as function
// references. A copy of the served com.amplitude:analytics-android, which is built; left out.

class EventHandlerUnbuilt(private val receiver: Any, val index: Int) {
    fun invoke(p1: Any?) {
        when (index) {
            // Indexes 20, 21 and 22 share one receiver type and lock that same receiver, so their
            // calls to s on one instance never interleave. The key string is the only difference
            // between them.
            20 -> {
                // Any Number is accepted and narrowed with toLong, which drops the fraction: 2.9
                // becomes 2, and -2.9 becomes -2.
                val parity = p1 as Number
                val sink = receiver as m3.e_2
                synchronized(sink) {
                    sink.s("events", parity.toLong())
                }
                Unit
            }

            21 -> {
                val parity = p1 as Number
                val sink = receiver as m3.e_2
                synchronized(sink) {
                    sink.s("identifys", parity.toLong())
                }
                Unit
            }

            22 -> {
                val parity = p1 as Number
                val sink = receiver as m3.e_2
                synchronized(sink) {
                    // The check on d is done inside the lock, so it reads the same instance the
                    // call to s is about to change. When d is below 4 the value is discarded.
                    if (sink.d >= 4) sink.s("identify_interceptor", parity.toLong())
                }
                Unit
            }

        }
    }
}
