package memory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.request.ResponseParser;

/**
 * Reads a whole response body into memory, so a call is timed to its last byte, and gives the
 * response headers (kind 1); the status line, which HttpURLConnection lists under a null key, is
 * left out.
 */
public final class InMemoryRequestFactory implements ResponseParser {

    /** What parse gives: 1 the response headers. */
    public final int kind;

    public InMemoryRequestFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                headers.put(header.getKey(), header.getValue());
            }
        }
        return headers;
    }
}
