// Stand-in for Flutter BinaryMessenger.BinaryReply under its obfuscated name (h).
package i7;

public interface d {
    void h(Object reply);
}
