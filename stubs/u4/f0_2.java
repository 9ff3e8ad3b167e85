// Stand-in for media3 TsPayloadReader.TrackIdGenerator.
package u4;

public class f0_2 {
}
