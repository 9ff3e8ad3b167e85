// Stands in for two Jetpack DataStore blocks of the data flow: kind 2 reads the current state (readState), kind 0 is the onStart step.
package app.camera.coroutine

class n_2(private val store: StoreCore, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = if (kind == 2) store.x.getLatestValue() else Unit
}
