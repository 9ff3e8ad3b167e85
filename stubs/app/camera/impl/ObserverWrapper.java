// Stand-in for CameraX LiveDataObservable.LiveDataObserverAdapter (its observer).
package app.camera.impl;

import java.util.List;

public class ObserverWrapper {
    public Observer observer;

    public interface Observer {
        void onError(Throwable error);

        void onUpdate(List values);
    }
}
