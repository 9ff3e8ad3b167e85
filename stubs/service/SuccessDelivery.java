// Stand-in for the unidentified plugin's runnable that hands a query result to its reply.
package service;

import messaging.Reply;

import java.util.Map;

public class SuccessDelivery implements Runnable {
    public final Reply reply;
    public final Map result;

    public SuccessDelivery(Reply reply, Map result, int kind) {
        this.reply = reply;
        this.result = result;
    }

    @Override
    public void run() {
        reply.success(result);
    }
}
