// Stand-in for media3's ColorInfo ISO code mapping (ISO/IEC 23091-2 codes to C.COLOR_* values, -1 unknown).
package common;

public final class ColorMapping {
    private ColorMapping() {}

    public static int toColorTransfer(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return 3; // SDR
            case 4:
                return 10; // gamma 2.2
            case 13:
                return 2; // sRGB
            case 16:
                return 6; // ST 2084
            case 18:
                return 7; // HLG
            default:
                return -1;
        }
    }

    public static int toColorSpace(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return 1; // BT.709
            case 4:
            case 5:
            case 6:
            case 7:
                return 2; // BT.601
            case 9:
                return 6; // BT.2020
            default:
                return -1;
        }
    }
}
