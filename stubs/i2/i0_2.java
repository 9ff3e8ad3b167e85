// Stand-in for media3 ParserException.
package i2;

public class i0_2 extends common.ContentParseException {
    public i0_2(String message) {
        super(message, null, true);
    }
}
