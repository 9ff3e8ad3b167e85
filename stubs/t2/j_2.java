// Stand-in for media3 SeekMap.SeekPoints.
package t2;

public class j_2 {
}
