// Stand-in for androidx.concurrent ResolvableFuture of a completer's cancellation.
package concurrent;

public class SettingsStore extends app.futures.FutureState {
}
