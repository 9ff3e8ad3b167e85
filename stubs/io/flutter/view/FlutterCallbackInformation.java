// Stand-in for the Flutter embedding's FlutterCallbackInformation: where a Dart callback lives.
package io.flutter.view;

public final class FlutterCallbackInformation {
    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }
}
