// Stand-in for CameraX Futures (addCallback in both callback forms, nonCancellable).
package app.futures.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.concurrent.ListenableResult;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static void addCallback(ListenableResult future, Object callback, Executor executor) {
        future.addListener(() -> {
            Object value = null;
            Throwable error = null;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                error = e.getCause();
            } catch (Throwable e) {
                error = e;
            }
            if (callback instanceof o0.c_2) {
                if (error == null) {
                    ((o0.c_2) callback).b(value);
                } else {
                    ((o0.c_2) callback).a(error);
                }
            } else if (error == null) {
                ((futures.ResultCallback) callback).onSuccess(value);
            } else {
                ((futures.ResultCallback) callback).onFailure(error);
            }
        }, executor);
    }

    public static ListenableResult nonCancellable(ListenableResult future) {
        return future;
    }
}
