// Stand-in for the Flutter PlatformViewsController flag setter.
package io.flutter.plugin.platform;

public class r_2 {
    public boolean flag;

    public void d(boolean value) {
        flag = value;
    }
}
