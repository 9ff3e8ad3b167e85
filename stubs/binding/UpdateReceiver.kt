// Stands in for a camera-pipe receiver of flow updates.
package binding

interface UpdateReceiver {
    fun onUpdate(value: Any?)
}
