// Stand-in for a media3 source held by ComponentHolder kind 6
package i2;

public class p_2 {

    public String n;
}
