package app.emsg;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import s4.s_2;

import app.core.ServiceLocator;

public final class EmsgMetadataDecoder extends ServiceLocator {
    @Override
    public final Metadata decodeMetadata(t5.a inputFormat, ByteBuffer inputBuffer) {
        // The result always carries exactly one entry, the decoded event message.
        Metadata.Entry[] entryArr = new Metadata.Entry[1];
        s_2 parsableByteArray = new s_2(inputBuffer.array(), inputBuffer.limit());
        // Reads must stay in EventMessage field order: scheme id, value, duration, id, then the
        // remaining bytes as message data.
        String str = parsableByteArray.p();
        // getClass() throws NullPointerException if the string is null.
        str.getClass();
        String str2 = parsableByteArray.p();
        str2.getClass();
        long j = parsableByteArray.o();
        long j2 = parsableByteArray.o();
        byte[] bArrCopyOfRange = Arrays.copyOfRange(parsableByteArray.a_4, parsableByteArray.b, parsableByteArray.c);
        entryArr[0] = new EventMessage(str, str2, j, j2, bArrCopyOfRange);
        return new Metadata(entryArr);
    }
}
