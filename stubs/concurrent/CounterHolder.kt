// Stands in for the DataStore actor's pending-message counter.
package concurrent

import java.util.concurrent.atomic.AtomicInteger

class CounterHolder(@JvmField val counter: AtomicInteger)
