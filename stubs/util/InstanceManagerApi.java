// Stand-in for the camera plugin's Pigeon instance-manager API.
package util;

public class InstanceManagerApi {
}
