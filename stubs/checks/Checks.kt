// Stand-in for a camera-pipe check that fails for an executor it cannot close.
package checks

fun throwUnsupported(): Nothing = throw IllegalArgumentException("Unsupported executor")
