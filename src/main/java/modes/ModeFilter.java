package modes;

import android.view.Display;
import kotlin.jvm.functions.Function1;

/**
 * kind 9 keeps the display modes that match the current mode: the same physical resolution, at
 * any refresh rate.
 */
public final class ModeFilter implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ModeFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        Display.Mode current = (Display.Mode) target;
        Display.Mode mode = (Display.Mode) value;
        return mode.getPhysicalWidth() == current.getPhysicalWidth()
                && mode.getPhysicalHeight() == current.getPhysicalHeight();
    }
}
