/*
 * Runs QueuedTask with either an action.Action or an HttpRequest, against a local HttpServer, and
 * records each outcome in order. The server answers with the status named by the request path, and
 * its body echoes the query string, so the tests can check both status handling and the parameters
 * sent. run() is called on the test thread, so outcomes are complete when it returns.
 */
package net.rentarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import http.HttpRequest;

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

import worker.QueuedTask;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTaskTest {

    private HttpServer server;
    private String base;
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the actual port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path after the slash is the status, so "/204" answers 204.
            int status = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            byte[] body = ("query=" + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            // For 204 the length -1 sends no body; other statuses send the body's exact length.
            exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
            exchange.getResponseBody().write(status == 204 ? new byte[0] : body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private QueuedTask get(String address) {
        // Type 1 with a request whose parameters {id=7} reach the server as the query "id=7";
        // successes and errors go to outcomes.
        return new QueuedTask(1, new HttpRequest(address, Map.of("id", "7"),
                body -> outcomes.add("body " + body), error -> outcomes.add("error " + error.getMessage())));
    }

    @Test
    public void runsAnActionOrGetsTheBodyOfAnOkAnswer() {
        // The cast gives the lambda its target type, so the action constructor is chosen, with
        // type 0.
        new QueuedTask(0, (action.Action) () -> outcomes.add("action")).run();
        get(base + "/200").run();

        assertEquals(List.of("action", "body query=id=7"), outcomes);
    }

    @Test
    public void emptyAnswerGivesNullAndOtherCodesOrNoServerAreRequestErrors() {
        get(base + "/204").run();
        get(base + "/201").run();
        get(base + "/500").run();
        // With the server stopped, the next request's connection is refused.
        server.stop(0);
        get(base + "/200").run();

        // A 204 hands the body handler null, while 201 is treated as an error just like 500, so
        // only 200 counts as success here.
        assertEquals("body null", outcomes.get(0));
        assertTrue(outcomes.get(1), outcomes.get(1).startsWith("error Server response code - 201"));
        assertTrue(outcomes.get(2), outcomes.get(2).startsWith("error Server response code - 500"));
        assertTrue(outcomes.get(3), outcomes.get(3).startsWith("error java.net.ConnectException"));
        assertEquals(4, outcomes.size());
    }

    @Test
    public void cancelledTaskDoesNothingAndFailuresOfActionOrHandlerDoNotEscape() {
        QueuedTask cancelled = new QueuedTask(0, (action.Action) () -> outcomes.add("ran"));
        // Cancelled before it runs, the task adds nothing.
        cancelled.setCancelled(true);
        cancelled.run();
        // The action's exception does not leave run(), and nothing is recorded for it.
        new QueuedTask(0, (action.Action) () -> {
            throw new IllegalStateException("broken action");
        }).run();
        // The success handler throws, and the error handler then receives an error whose cause is
        // that exception; the parameters are null.
        new QueuedTask(1, new HttpRequest(base + "/200", null, body -> {
            throw new IllegalStateException("broken handler");
        }, error -> outcomes.add("error " + error.getCause().getMessage()))).run();

        assertEquals(List.of("error broken handler"), outcomes);
    }
}
