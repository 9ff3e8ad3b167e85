// Stands in for the unknown host that owns a scheduler: its dispatcher source, parent job and named signals.
package host

class ScopeOwner(val source: Any?, val parentJob: Any?, val signals: Signals)
