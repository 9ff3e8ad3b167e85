// Stand-in name for Guava's FutureCallback as CameraX uses it.
package futures;

import com.google.common.util.concurrent.FutureCallback;

public interface ResultCallback extends FutureCallback<Object> {}
