// Stand-in for an AndroidX activity-result callback type; the code uses none of its members.
package activityresult;

public interface ActivityResultListener {
}
