package app.channel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

/**
 * kinds 13, 14 and 15 turn one byte into two lowercase hex digits. kind 16 picks the files the
 * media migration of its store encrypts: non-empty regular files that do not already start with
 * the store's header.
 */
public final class HexFormatOrFileFilter implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public HexFormatOrFileFilter(int kind) {
        this(kind, null);
    }

    public HexFormatOrFileFilter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 16 -> {
                File file = (File) value;
                return file.isFile() && file.length() > 0 && !startsWithMagic(file);
            }
            default -> {
                return String.format("%02x", (Byte) value);
            }
        }
    }

    private static boolean startsWithMagic(File file) {
        byte[] head = new byte[LocalMediaStore.MAGIC.length];
        try (FileInputStream input = new FileInputStream(file)) {
            int read = 0;
            while (read < head.length) {
                int n = input.read(head, read, head.length - read);
                if (n < 0) {
                    return false;
                }
                read += n;
            }
        } catch (IOException e) {
            return false;
        }
        return Arrays.equals(head, LocalMediaStore.MAGIC);
    }
}
