// Stand-in for CameraX's capture-node error edge (k: receives capture errors).
package i0;

import java.util.function.Consumer;

public class a_2 {
    public final Consumer<Object> k;

    public a_2(Consumer<Object> errorConsumer) {
        this.k = errorConsumer;
    }
}
