// Stand-in for Gson ReflectionHelper.RecordHelper.
package j2;

public class h_2 {
}
