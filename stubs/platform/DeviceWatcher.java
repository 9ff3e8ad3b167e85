// Stand-in for media3 AudioCapabilitiesReceiver (routed device, context, attributes, capabilities).
package platform;

public class DeviceWatcher {
    public Object routedDevice;
    public Object context;
    public Object attributes;
    public Object capabilities;

    public void update(Object capabilities) {
        this.capabilities = capabilities;
    }
}
