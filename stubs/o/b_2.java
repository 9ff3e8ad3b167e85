// Stands in for an R8 static holder: a checkState (t) and media3 TsUtil.readPcrFromPacket (M).
package o;

public final class b_2 {
    private b_2() {
    }

    public static void t(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** TsUtil.readPcrFromPacket: the PCR base of a packet of the given PID, or TIME_UNSET. */
    public static long M(l2.v_2 packet, int startOfPacket, int pcrPid) {
        byte[] data = packet.a;
        if (startOfPacket + 12 > packet.c) {
            return -9223372036854775807L;
        }
        int pid = ((data[startOfPacket + 1] & 0x1F) << 8) | (data[startOfPacket + 2] & 0xFF);
        boolean hasAdaptationField = (data[startOfPacket + 3] & 0x20) != 0;
        int adaptationFieldLength = data[startOfPacket + 4] & 0xFF;
        boolean hasPcr = (data[startOfPacket + 5] & 0x10) != 0;
        if (pid != pcrPid || !hasAdaptationField || adaptationFieldLength < 7 || !hasPcr) {
            return -9223372036854775807L;
        }
        return ((data[startOfPacket + 6] & 0xFFL) << 25)
                | ((data[startOfPacket + 7] & 0xFFL) << 17)
                | ((data[startOfPacket + 8] & 0xFFL) << 9)
                | ((data[startOfPacket + 9] & 0xFFL) << 1)
                | ((data[startOfPacket + 10] & 0xFFL) >> 7);
    }

    /** The identifier of a camera id; a blank id is not one. */
    public static d0.t_2 A(String cameraId, Object physicalId, Object extra) {
        if (cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank camera id");
        }
        return new d0.t_2(cameraId);
    }

    /** awaitClose(block) with the caller's continuation. */
    @SuppressWarnings("unchecked")
    public static Object b(Object producer, Object block, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.channels.ProduceKt.awaitClose(
                (kotlinx.coroutines.channels.ProducerScope<?>) producer, (kotlin.jvm.functions.Function0<kotlin.Unit>) block, continuation);
    }
}
