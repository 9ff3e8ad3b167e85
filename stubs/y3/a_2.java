// Stand-in for media3 EventMessage (scheme a, value b, duration c, id d, data e).
package y3;

public class a_2 {
    public String a;
    public String b;
    public long c;
    public long d;
    public byte[] e;
}
