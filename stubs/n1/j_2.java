// Stand-in for androidx.concurrent CallbackToFutureAdapter.Resolver: j attaches a completer and returns a label.
package n1;

public interface j_2 {
    Object j(i_2 completer);
}
