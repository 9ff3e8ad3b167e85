// Stands in for the session-error details CameraX hands to a SessionConfig.ErrorListener.
package core;

public class TaskContext {
}
