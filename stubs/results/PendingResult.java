// Stand-in for the Flutter embedding's MethodChannel.Result, the reply to one method call; also called by its short names a/b/c.
package results;

import java.util.Map;

public interface PendingResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    default void c(Object result) {
        success(result);
    }

    default void b(String errorCode, String errorMessage, Object errorDetails) {
        error(errorCode, errorMessage, errorDetails);
    }

    default void a() {
        notImplemented();
    }

    default void complete(Map result) {
        success(result);
    }
}
