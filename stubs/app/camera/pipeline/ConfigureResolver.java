// Stand-in for CameraX VideoEncoderSession configure resolver (the encoder is set up elsewhere).
package app.camera.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ConfigureResolver implements CallbackToFutureAdapter.Resolver {
    public final Object session;
    public final Object request;
    public final Object config;

    public ConfigureResolver(Object session, Object request, Object config) {
        this.session = session;
        this.request = request;
        this.config = config;
    }

    /**
     * The completer is never completed; CameraX configures the encoder here.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return "ConfigureFuture " + session;
    }
}
