// Stand-in for the owner told when its shared resource is released.
package resources

fun interface ResourceOwner {
    fun onReleased()
}
