/*
 * Describes an HTTP-style request as a method, URI, optional body, timeout in milliseconds and
 * kind. Requests are only built through the nested builder, which fixes the URI up front and lets
 * get() or post() pick the method.
 */
package transfer;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kind.Kind;

public class HttpRequest {
  private final HttpMethod method;
  private final URI uri;
  private final byte[] content;
  private final long timeout;
  private final Kind kind;

  public byte[] getContent() {
    return content;
  }

  public HttpMethod getMethod() {
    return method;
  }

  public Kind getKind() {
    return kind;
  }

  public long getTimeout() {
    return timeout;
  }

  public URI getUri() {
    return uri;
  }

  @Override
  public String toString() {
    return "Request{" +
      "method=" + method +
      ", uri=" + uri +
      ", content=" + Arrays.toString(content) +
      ", timeout=" + timeout +
      '}';
  }

  private HttpRequest(final HttpMethod method, final URI uri, final byte[] content, final long timeout, Kind kind) {
    this.method = method;
    this.uri = uri;
    this.content = content;
    this.timeout = timeout;
    this.kind = kind;
  }

  public static class HttpRequestBuilder {
    private HttpMethod method;
    private final java.net.URI uri;
    private byte[] content;
    /**
     * The timeout is stored in milliseconds and defaults to 2000 when setTimeout is not called.
     */
    private long timeout = 2000;  // 2 s by default
    private Kind kind;

    /**
     * Create a request of any type.
     *
     * @param uri the whole uri (@see java.net.URI).
     */
    public HttpRequestBuilder(final URI uri) {
      this.uri = uri;
    }

    /**
     * If neither get() nor post() was called, the request is built with a null method.
     */
    public HttpRequest build() {
      return new HttpRequest(method, uri, content, timeout, kind);
    }

    public HttpRequestBuilder get() {
      method = HttpMethod.GET;
      // Clears any body set by an earlier post() call, so a GET never carries content.
      content = null;
      return this;
    }

    public HttpRequestBuilder post(final byte[] content) {
      method = HttpMethod.POST;
      this.content = content;
      return this;
    }

    public HttpRequestBuilder setTimeout(final int timeout, final TimeUnit unit) {
      // Converts the value to milliseconds, so setTimeout(3, TimeUnit.SECONDS) stores 3000.
      this.timeout = unit.toMillis(timeout);
      return this;
    }
  }
}
