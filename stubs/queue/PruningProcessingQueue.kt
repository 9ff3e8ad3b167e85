// Stands in for camera-pipe's PruningProcessingQueue (its item processor; as an i.c_2 its prune function a, channel e and waiting items f).
package queue

class PruningProcessingQueue(@JvmField val processor: Any?) : i.c_2()
