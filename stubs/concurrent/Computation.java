// Stand-in for androidx.concurrent CallbackToFutureAdapter.Resolver.
package concurrent;

public interface Computation {
    Object compute(ResultContext context) throws Exception;
}
