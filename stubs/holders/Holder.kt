// Stand-in for camera-pipe's PruningProcessingQueue holder, run by the queue loop.
package holders

class Holder
