// Stand-in for androidx.core's FontsContractCompat.FontInfo.
package fontprovider;

public final class FontInfo {
}
