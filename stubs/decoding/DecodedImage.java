// Stand-in for media3 image decoder output.
package decoding;

public class DecodedImage {
}
