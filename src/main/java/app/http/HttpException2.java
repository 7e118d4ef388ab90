/*
 * Unchecked exception carrying an OkHttp Response; its message reads like "HTTP 404: Not Found".
 */
package app.http;

import okhttp3.Response;

public final class HttpException2 extends RuntimeException {
    private final Response response;

    public HttpException2(Response response) {
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }
}
