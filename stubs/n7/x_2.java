// Stands in for an R8 static-holder class of outlined string concatenations (Kotlin string templates).
package n7;

public final class x_2 {
    public static String m(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String l(String a, Object b, String c, String d) {
        return a + b + c + d;
    }

    public static String j(String a, String b) {
        return a + b;
    }
}
