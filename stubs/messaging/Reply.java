// Stand-in for the unidentified plugin's reply callback (a result or an error).
package messaging;

public interface Reply {
    void success(Object result);

    void error(Throwable error);
}
