/*
 * A request body whose content is a File when kind is 0 and a Bytes value for any other kind. The
 * kind set at construction decides how contentLength and writeTo cast and read the content, so the
 * content must match it.
 */
package net.dralafen;

import buffer.BufferedOutput;
import buffer.Bytes;
import buffer.StreamInput;

import common.Utils;

import files.FileSources;

import java.io.File;

public final class RequestBody extends Body {
    public final int kind;
    public final Object content;
    public final ContentType type;

    public RequestBody(ContentType type, Object content, int kind) {
        this.kind = kind;
        this.type = type;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        int kind = this.kind;
        Object content = this.content;
        // Any kind other than 0 is read as Bytes; a mismatched kind fails with ClassCastException.
        switch (kind) {
            case 0:
                // The length is read on every call, so a file changed after construction reports
                // its current size, and a missing file reports 0.
                return ((File) content).length();
            default:
                return ((Bytes) content).size();
        }
    }

    @Override
    public final ContentType contentType() {
        return this.type;
    }

    @Override
    public final void writeTo(BufferedOutput output) {
        int kind = this.kind;
        Object content = this.content;
        switch (kind) {
            case 0: {
                // The file is opened anew on each write, so the body can be written more than
                // once.
                StreamInput input = FileSources.open((File) content);
                try {
                    output.writeAll(input);
                } catch (Throwable e) {
                    // On failure the stream is closed with the caught error passed in and that
                    // error is rethrown; the success path below passes null instead.
                    Utils.closeFinally(input, e);
                    throw e;
                }
                Utils.closeFinally(input, null);
                break;
            }
            default:
                output.write((Bytes) content);
                break;
        }
    }
}
