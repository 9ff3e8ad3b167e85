package results;

import io.flutter.plugin.common.MethodChannel;

/** Keeps what a call was answered with: the value, or the error code and message. */
public final class RecordedResult implements MethodChannel.Result {
    public Object value;
    public String code;
    public String message;

    @Override
    public void success(Object result) {
        value = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        code = errorCode;
        message = errorMessage;
    }

    @Override
    public void notImplemented() {
        code = "notImplemented";
    }
}
