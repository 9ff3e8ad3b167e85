// Stand-in for camera-pipe's Dagger Camera2ControllerComponent: a its config, b the camera component; providers (kind-12 ComponentHolders by index) c scope, d opener, h/i standard/extension session factory, j session factory, k controller.
package y;

import app.camera.factory.ComponentHolder;
import javax.inject.Provider;

public class c_2 {
    public final i.c_2 a;
    public final e_2 b;
    public final Provider c;
    public final Provider d;
    public final ComponentHolder h;
    public final ComponentHolder i;
    public final Provider j;
    public final Provider k;

    public c_2(e_2 cameraComponent, i.c_2 config) {
        this.a = config;
        this.b = cameraComponent;
        this.c = new Scoped(new ComponentHolder(1, 12, cameraComponent, this));
        this.d = new Scoped(new ComponentHolder(2, 12, cameraComponent, this));
        this.h = new ComponentHolder(7, 12, cameraComponent, this);
        this.i = new ComponentHolder(8, 12, cameraComponent, this);
        this.j = new Scoped(new ComponentHolder(3, 12, cameraComponent, this));
        this.k = new Scoped(new ComponentHolder(0, 12, cameraComponent, this));
    }

    /** Dagger DoubleCheck: the component's scoped bindings are made once. */
    private static final class Scoped implements Provider {
        private final Provider source;
        private Object instance;
        private boolean made;

        Scoped(Provider source) {
            this.source = source;
        }

        @Override
        public synchronized Object get() {
            if (!made) {
                instance = source.get();
                made = true;
            }
            return instance;
        }
    }
}
