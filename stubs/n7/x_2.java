// Stand-in for Kotlin string templates (l joins the parts).
package n7;

public final class x_2 {
    private x_2() {
    }

    public static String l(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
