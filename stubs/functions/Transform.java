// Stand-in for the callback type taken by an AndroidX activity-result registry; the code uses none of its members.
package functions;

public interface Transform {
}
