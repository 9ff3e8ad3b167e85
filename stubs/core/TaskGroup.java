// Stands in for the CameraX holder of several SessionConfig error listeners that are run together.
package core;

import java.util.ArrayList;

public class TaskGroup {
    public final ArrayList tasks = new ArrayList();
}
