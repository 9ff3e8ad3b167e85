// Stand-in for a media3 log tag constant.
package platform;

public class LogTags {
    public static final String TAG = "BackgroundThreadStateHandler";
}
