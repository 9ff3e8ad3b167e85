// Stand-in for media3/Flutter key character combiner (a: the character of a code point, null for none).
package m2;

public class n_2 {
    public Character a(int codePoint) {
        return codePoint == 0 ? null : Character.valueOf((char) codePoint);
    }
}
