// Stand-in for camera-pipe-integration's use-case session config holder: e the validating builder over the use cases, f its built config, a the latest camera state.
package o;

import java.util.Set;

public class j0_2 {
    public final kotlin.Lazy<Object> e;
    public final kotlin.Lazy<Object> f;
    public j0.y0_2 state;

    public j0_2(Set<?> useCases, boolean validate) {
        this.e = kotlin.LazyKt.lazy(() -> {
            j0.g2_2 builder = new j0.g2_2();
            for (Object useCase : useCases) {
                builder.a(((d0.k2_2) useCase).p);
            }
            return builder;
        });
        this.f = kotlin.LazyKt.lazy(() -> ((j0.g2_2) e.getValue()).b());
    }

    public void a(j0.y0_2 cameraState) {
        this.state = cameraState;
    }
}
