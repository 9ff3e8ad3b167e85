// Stands in for camera-pipe's PruningProcessingQueue (its item processor).
package queue

class PruningProcessingQueue(@JvmField val processor: Any?)
