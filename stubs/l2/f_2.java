// Stand-in for media3 Consumer (accept).
package l2;

public interface f_2 {
    void accept(Object value);
}
