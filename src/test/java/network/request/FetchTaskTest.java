/*
 * Runs FetchTask on a Request against a local HttpServer and records what RequestCallback
 * receives. It also checks that PermissionCallback hands a rendering task list, or null, to a
 * TaskListHandler. The server answers "/empty" with 204, "/broken" with 500 and any other path
 * with 200. Its body echoes the query string, so the parameters sent can be checked in the result.
 */
package network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.rendering.PermissionCallback;

import com.sun.net.httpserver.HttpServer;

import handler.TaskListHandler;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchTaskTest {

    private HttpServer server;
    private String base;
    private final List<String> outcomes = new ArrayList<>();

    /**
     * Successes are recorded with the result's string form, failures with the ErrorResult's string
     * form.
     */
    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(Object result) {
            outcomes.add("success " + result);
        }

        @Override
        public void onFailure(ErrorResult errorResult) {
            outcomes.add("failure " + errorResult);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // The path alone picks the status; the query does not affect it.
            int status = exchange.getRequestURI().getPath().equals("/empty") ? 204
                    : exchange.getRequestURI().getPath().equals("/broken") ? 500 : 200;
            byte[] body = ("query=" + query).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
            // A 204 writes no body; otherwise try-with-resources closes the response stream after
            // writing.
            if (status != 204) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void fetch(String path) {
        // The parser reads the whole response body as UTF-8 text, which becomes the success
        // result.
        ResponseParser parser = connection -> new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // FetchTask runs on the test thread, so the callback has fired when run() returns.
        new FetchTask(new Request(base + path, Map.of("id", "7"), parser, callback), 0).run();
    }

    @Test
    public void okAnswerIsParsedWithTheParametersSent() {
        fetch("/permission");

        assertEquals(List.of("success query=id=7"), outcomes);
    }

    @Test
    public void emptyAnswerSucceedsWithNothingAndAnErrorStatusFails() {
        fetch("/empty");
        fetch("/broken");

        // An empty 204 answer still succeeds, with a null result.
        assertEquals("success null", outcomes.get(0));
        // The failure's string form includes the 500 status.
        assertTrue(outcomes.get(1), outcomes.get(1).startsWith("failure") && outcomes.get(1).contains("500"));
    }

    @Test
    public void permissionCallbackHandsOnTheTaskListOrNothing() {
        List<List<Rendering.Phase.Event.Task>> handed = new ArrayList<>();
        // handed::add records every list given to the handler, null included, in order.
        PermissionCallback permission = new PermissionCallback(new TaskListHandler(handed::add));
        Rendering.Phase.Event.Task task = new Rendering.Phase.Event.Task();

        // A response holding one task hands on exactly that list; a null result and a failure both
        // hand on null.
        permission.onSuccess(new RenderingTaskPermission(new RenderingTaskPermission.Response(List.of(task))));
        permission.onSuccess(null);
        permission.onFailure(new ErrorResult(new IllegalStateException("offline")));

        assertEquals(List.of(task), handed.get(0));
        assertNull(handed.get(1));
        assertNull(handed.get(2));
    }
}
