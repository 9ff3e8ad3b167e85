// Stand-in for media3's MatroskaExtractor.Track: the per-track values the element callbacks fill in.
package mkv;

import extract.CryptoData;

/**
 * Mutable per-track fields that the element callbacks overwrite, starting from media3's defaults
 * such as language eng, 8000 Hz and one channel.
 */
public class MkvTrack {
    public Object output = new Object();
    public int type;
    public int defaultSampleDurationNs;
    public int blockAddIdType;
    public int channelCount = 1;
    public int width = -1;
    public int height = -1;
    public int number;
    public int stereoMode = -1;
    public int displayWidth = -1;
    public int displayUnit;
    public int displayHeight = -1;
    public int bitsPerChannel = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public int colorSpace = -1;
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public int maxBlockAdditionId;
    public int audioBitDepth = -1;
    public int projectionType = -1;
    public int sampleRate = 8000;
    public long codecDelayNs;
    public long seekPreRollNs;
    public float projectionPoseYaw;
    public float projectionPosePitch;
    public float projectionPoseRoll;
    public float primaryRChromaticityX = -1.0f;
    public float primaryRChromaticityY = -1.0f;
    public float primaryGChromaticityX = -1.0f;
    public float primaryGChromaticityY = -1.0f;
    public float primaryBChromaticityX = -1.0f;
    public float primaryBChromaticityY = -1.0f;
    public float whitePointChromaticityX = -1.0f;
    public float whitePointChromaticityY = -1.0f;
    public float maxMasteringLuminance = -1.0f;
    public float minMasteringLuminance = -1.0f;
    public byte[] dolbyVisionConfigBytes;
    public byte[] projectionData;
    public byte[] codecPrivate;
    public byte[] sampleStrippedBytes;
    public CryptoData cryptoData;
    public String codecId;
    public String language = "eng";
    public String name;
    public boolean flagDefault = true;
    public boolean flagForced;
    public boolean flagReserved;
    public boolean hasColorInfo;
    public boolean isWebm;
    public boolean hasContentEncryption;
}
