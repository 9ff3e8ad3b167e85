// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer (as app.futures.FutureCompleter).
package concurrent;

public class ResultContext extends app.futures.FutureCompleter {
    public SettingsStore settings;
    public Object value;
}
