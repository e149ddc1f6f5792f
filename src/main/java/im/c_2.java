package im;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The offset between the device's elapsed-realtime clock and the time of an NTP server, asked
 * once per process with SNTP (RFC 4330). The player's loader builds it with a() while holding
 * lock a, so only one request is on the wire at a time, and publishes it in d, setting c, while
 * holding lock b.
 */
public final class c_2 {

    /** Held for the whole of a load, so concurrent loads do not send redundant requests. */
    public static final Object a = new Object();
    /** Guards c and d. */
    public static final Object b = new Object();
    /** Whether d holds a loaded offset. */
    public static boolean c;
    /** Server time minus SystemClock.elapsedRealtime(), in milliseconds; valid once c is set. */
    public static long d;

    private static final String NTP_HOST = "time.android.com";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 1000;

    private static final int PACKET_SIZE = 48;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;

    private static final int VERSION = 3;
    private static final int MODE_CLIENT = 3;
    private static final int MODE_SERVER = 4;
    private static final int MODE_BROADCAST = 5;
    private static final int LEAP_NOT_SYNCHRONIZED = 3;
    private static final int STRATUM_MAX = 15;

    /** Seconds from 1900-01-01 (the NTP epoch) to 1970-01-01, 17 of the 70 years being leap. */
    private static final long SECONDS_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L;

    private c_2() {
    }

    /**
     * Asks the NTP server for its time and returns the offset to add to
     * SystemClock.elapsedRealtime() to get it, in milliseconds. Throws when the server cannot be
     * reached in time or its reply is unusable.
     */
    public static long a() throws IOException {
        InetAddress address = InetAddress.getByName(NTP_HOST);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] buffer = new byte[PACKET_SIZE];
            buffer[0] = (byte) (MODE_CLIENT | (VERSION << 3));
            // The wall clock stamps the request; the elapsed clock measures the round trip, so a
            // change of the wall clock meanwhile does not skew the result.
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            int leap = (buffer[0] >> 6) & 0x3;
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            long originateTime = readTimestamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIME_OFFSET);
            if (leap == LEAP_NOT_SYNCHRONIZED) {
                throw new IOException("SNTP: the server is not synchronized");
            }
            if (mode != MODE_SERVER && mode != MODE_BROADCAST) {
                throw new IOException("SNTP: untrusted mode " + mode);
            }
            if (stratum == 0 || stratum > STRATUM_MAX) {
                throw new IOException("SNTP: untrusted stratum " + stratum);
            }
            if (transmitTime == 0) {
                throw new IOException("SNTP: the server sent no transmit time");
            }
            // The server's clock minus ours: the mean of the offsets seen on the way out and on
            // the way back, which cancels the network delay when both ways take as long.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            return responseTime + clockOffset - responseTicks;
        }
    }

    /** Reads the NTP timestamp at offset as milliseconds since 1970; an all-zero one reads 0. */
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return (seconds - SECONDS_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
    }

    /** Writes time, in milliseconds since 1970, as an NTP timestamp at offset. */
    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + SECONDS_1900_TO_1970;
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        writeUnsigned32(buffer, offset, seconds);
        writeUnsigned32(buffer, offset + 4, fraction);
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24)
                | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8)
                | (buffer[offset + 3] & 0xffL);
    }

    private static void writeUnsigned32(byte[] buffer, int offset, long value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }
}
