// Stand-in for a media3 log-tag constant.
package media;

public final class LogTags {
    public static final String DEFAULT = "media3";

    private LogTags() {}
}
