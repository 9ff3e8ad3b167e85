// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer: a sets, c fails, b cancels the future b; c is the cancellation future.
package n1;

public final class i_2 {
    public Object a;
    public h_2 b;
    public h_2 c;

    public boolean a(Object value) {
        boolean done = b != null && b.set(value);
        if (done) {
            finish();
        }
        return done;
    }

    public boolean b() {
        boolean done = b != null && b.cancel(true);
        if (done) {
            finish();
        }
        return done;
    }

    public boolean c(Throwable error) {
        boolean done = b != null && b.setException(error);
        if (done) {
            finish();
        }
        return done;
    }

    private void finish() {
        a = null;
        b = null;
        if (c != null) {
            c.set(null);
            c = null;
        }
    }
}
