/*
 * Parses an emsg payload into Metadata holding one EventMessage: two null-terminated strings, then
 * two longs, then every remaining byte as message data.
 */
package app.emsg;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import util.ChoreographerState;

public final class EmsgMetadataDecoder implements nl.a {
    public final Metadata decodeMetadata(decoder.InputBuffer inputFormat, ByteBuffer inputBuffer) {
        Metadata.Entry[] entryArr = new Metadata.Entry[1];
        // Reads the buffer's backing array up to its limit.
        ChoreographerState parsableByteArray = new ChoreographerState(inputBuffer.array(), inputBuffer.limit());
        String str = parsableByteArray.readNullTerminatedString();
        // getClass() throws NullPointerException if the string read returned null, before any
        // message is built.
        str.getClass();
        String str2 = parsableByteArray.readNullTerminatedString();
        str2.getClass();
        long j = parsableByteArray.readLong();
        long j2 = parsableByteArray.readLong();
        byte[] bArrCopyOfRange = Arrays.copyOfRange(parsableByteArray.data, parsableByteArray.position, parsableByteArray.limit);
        entryArr[0] = new EventMessage(str, str2, j, j2, bArrCopyOfRange);
        return new Metadata(entryArr);
    }
}
