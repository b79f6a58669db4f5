package app.retry;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIdGenerator {

    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2); // Set the four most significant bits to 0.
    // Fixed prefix placed in the four most significant bits of the first byte.
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);

    public static String generate() {
        final UUID uuid = UUID.randomUUID();
        // Access the UUID as a byte array.
        final ByteBuffer wrapped = ByteBuffer.wrap(new byte[17]);
        wrapped.putLong(uuid.getMostSignificantBits());
        wrapped.putLong(uuid.getLeastSignificantBits());
        byte[] byteArray = wrapped.array();
        // Keep the original first byte in the spare last byte.
        byteArray[16] = byteArray[0];
        // Set the prefix.
        byteArray[0] = (byte) ((byteArray[0] & VERSION_MASK) | VERSION_BITS);
        // Build a string from the byte array.
        return new String(Base64.encode(byteArray, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE), Charset.defaultCharset()).substring(0, 22);
    }
}
