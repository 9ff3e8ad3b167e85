// Stand-in for media3 MdtaMetadataEntry (key, value bytes, locale, type indicator).
package metadata;

public class MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int locale;
    public final int typeIndicator;

    public MetadataEntry(String key, byte[] value, int locale, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.locale = locale;
        this.typeIndicator = typeIndicator;
    }
}
