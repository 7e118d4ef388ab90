/*
 * Test HTTP server bound to a loopback address. Every request gets the same 200 JSON reply, and
 * the server records each request's method, path and query, plus its Authorization header. api()
 * builds the app's Retrofit API against the port the server was given, and close stops the server.
 */
package uk.co.obrinor.repositories;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;

/** A loopback server for repository tests: answers every request with one JSON body and records what came. */
final class BackendRecorder implements AutoCloseable {
  /**
   * One entry per request in arrival order, formatted like "GET /path?query"; authorizations holds
   * the header value at the same index, or null when the header is absent.
   */
  final List<String> requests = new ArrayList<>();
  final List<String> authorizations = new ArrayList<>();
  private final HttpServer server;

  BackendRecorder(String jsonReply) throws IOException {
    // Port 0 lets the system choose a free port; a backlog of 0 uses the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      java.net.URI uri = exchange.getRequestURI();
      requests.add(exchange.getRequestMethod() + " " + uri.getPath() + (uri.getQuery() == null ? "" : "?" + uri.getQuery()));
      authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
      byte[] body = jsonReply.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json");
      // The length passed is the UTF-8 byte count, not the string length, so multi-byte characters
      // in the reply are sent in full.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  API api() {
    return ApiBasicService.build("http://127.0.0.1:" + server.getAddress().getPort() + "/").create(API.class);
  }

  @Override
  public void close() {
    // Stops at once, without waiting for open exchanges to finish.
    server.stop(0);
  }
}
