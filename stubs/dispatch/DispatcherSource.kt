// Stands in for the unknown library's holder of the dispatcher a scheduler runs on.
package dispatch

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherSource(val dispatcher: CoroutineDispatcher)
