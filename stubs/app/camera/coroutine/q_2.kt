// Stands in for Jetpack DataStore's onCompletion step of the data flow: nothing is held per collector here, so it ends at once.
package app.camera.coroutine

class q_2(private val store: StoreCore, completion: Any?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? = Unit
}
