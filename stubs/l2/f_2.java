// Stands in for media3 common.util.Consumer.
package l2;

public interface f_2 {
    void accept(Object value);
}
