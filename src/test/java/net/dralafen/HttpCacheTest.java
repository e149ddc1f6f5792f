/*
 * Checks the HTTP cache pieces against a TemporaryFolder used as the entry directory. A
 * CacheEditor commits the body written to its bodySink when the sink closes and discards it on
 * abort; whichever of the two comes first decides the outcome. CacheSource reads through its input
 * and closes the snapshot before the input. Three Body kinds report their lengths and write their
 * bytes. CacheControlBuilder's fields are mapped onto a CachePolicy.
 */
package net.dralafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import buffer.BufferedOutput;
import buffer.Bytes;
import buffer.StreamInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import store.EntryEditor;

public class HttpCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final byte[] BODY = "cached body".getBytes(StandardCharsets.UTF_8);

    private CacheEditor editorWithBody() {
        // The entry key is "k", and a committed body lands in a file named "k.1" in the folder.
        CacheEditor editor = new CacheEditor(new ResponseCache(), new EntryEditor(folder.getRoot(), "k"));
        editor.bodySink.write(BODY, 0, BODY.length);
        return editor;
    }

    @Test
    public void closingTheBodySinkCommitsTheEntryOnceAndALaterAbortKeepsIt() throws Exception {
        CacheEditor editor = editorWithBody();

        // Closing commits first, so the later abort leaves "k.1" in place with the whole body in
        // it.
        editor.bodySink.close();
        editor.abort();

        assertArrayEquals(new String[] {"k.1"}, folder.getRoot().list());
        assertArrayEquals(BODY, Files.readAllBytes(new File(folder.getRoot(), "k.1").toPath()));
    }

    @Test
    public void abortDiscardsTheWrittenBodyAndALaterCloseCommitsNothing() {
        CacheEditor editor = editorWithBody();

        // Aborting first drops what was written, so the later close has nothing to commit and the
        // folder stays empty.
        editor.abort();
        editor.bodySink.close();

        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void cacheSourceReadsThroughAndClosesTheSnapshotThenTheInput() throws Exception {
        List<String> closed = new ArrayList<>();
        CacheSource source = new CacheSource(new StreamInput(new ByteArrayInputStream(BODY) {
            @Override
            public void close() {
                closed.add("input");
            }
        }), new CacheEntry(() -> closed.add("snapshot")));
        byte[] read = new byte[BODY.length];

        assertEquals(BODY.length, source.read(read, 0, read.length));
        source.close();

        assertArrayEquals(BODY, read);
        assertEquals(List.of("snapshot", "input"), closed);
    }

    @Test
    public void bodiesGiveTheirLengthAndWriteTheirBytes() throws Exception {
        File file = folder.newFile("upload");
        Files.write(file.toPath(), BODY);
        ContentType text = new ContentType("text/plain; charset=utf-8");
        // The third body's 4 and 7 give the four bytes from index 7, "body", so the length is 11 +
        // 11 + 4 = 26.
        Body[] bodies = {new RequestBody(text, file, 0), new RequestBody(text, new Bytes(BODY), 1), new ByteArrayBody(text, BODY, 4, 7)};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BufferedOutput output = new BufferedOutput(bytes);
        long length = 0;
        for (Body body : bodies) {
            length += body.contentLength();
            body.writeTo(output);
        }
        // Closing the buffered output pushes its bytes into the array stream before they are read.
        output.close();

        assertEquals("cached bodycached bodybody", bytes.toString(StandardCharsets.UTF_8));
        assertEquals(26, length);
    }

    @Test
    public void builtCacheControlCarriesOnlyTheBuilderDirectives() {
        CacheControlBuilder builder = new CacheControlBuilder();
        // refresh, cachedOnly and staleLimit map to noCache, onlyIfCached and maxStaleSeconds;
        // noStore stays false and maxAgeSeconds stays -1 because they are never set.
        builder.refresh = true;
        builder.cachedOnly = true;
        builder.staleLimit = 60;

        CachePolicy policy = builder.build();

        assertTrue(policy.noCache && policy.onlyIfCached && !policy.noStore);
        assertEquals(60, policy.maxStaleSeconds);
        assertEquals(-1, policy.maxAgeSeconds);
    }
}
