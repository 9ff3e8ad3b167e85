// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry.
package fontres;

public final class FontFamilyEntry {
}
