// Stand-in for the unidentified plugin's runnable that hands a query failure to its reply.
package service;

import messaging.Reply;

public class ErrorDelivery implements Runnable {
    public final Reply reply;
    public final Exception error;

    public ErrorDelivery(Reply reply, Exception error, int kind) {
        this.reply = reply;
        this.error = error;
    }

    @Override
    public void run() {
        reply.error(error);
    }
}
