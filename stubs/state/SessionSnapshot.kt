// Stands in for camera-pipe's snapshot of the capture session (its feature-combination query, if any).
package state

class SessionSnapshot(@JvmField val featureQuery: graph.FeatureQuery?)
