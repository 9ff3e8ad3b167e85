// Stand-in for a kotlinx-coroutines-android HandlerContext block (a Runnable posted to a Handler).
package o0;

public interface f_2 extends Runnable {
}
