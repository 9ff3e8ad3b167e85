// Stand-in for CameraX EncoderProfilesProvider
package j0;

public class a1_2 {
}
