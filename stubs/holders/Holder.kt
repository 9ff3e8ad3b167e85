// Stand-in name for camera-pipe's PruningProcessingQueue, which the queue loop runs.
package holders

typealias Holder = queue.PruningProcessingQueue
