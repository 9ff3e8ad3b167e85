// Stand-in for media3 decoder instance.
package codec;

public class MediaDecoder {
}
