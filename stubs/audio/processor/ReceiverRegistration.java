// Stand-in for media3 AudioBecomingNoisyManager registration (context, receiver).
package audio.processor;

public class ReceiverRegistration {
    public Object context;
    public Object receiver;
}
