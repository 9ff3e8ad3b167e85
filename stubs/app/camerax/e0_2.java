// Stand-in for a kotlinx.coroutines Flow upstream.
package app.camerax;

public interface e0_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
