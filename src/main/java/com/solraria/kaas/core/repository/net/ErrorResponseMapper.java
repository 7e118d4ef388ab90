/*
 * Runs as an RxJava map step after each Retrofit call and passes 2xx responses through unchanged.
 * Every other response becomes an exception. The error body is parsed as a BaseResponse to get a
 * server code and message. A 401 or 412 also clears the stored session through the client's
 * context. When the body can't be parsed, or the status is outside 400–599, the exception is a
 * plain Retrofit HttpException that wraps the response.
 */
package com.solraria.kaas.core.repository.net;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_PRECON_FAILED;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import com.solraria.kaas.core.repository.exception.ApiException;
import com.solraria.kaas.core.repository.exception.ApiUnauthorizedException;
import com.solraria.kaas.core.repository.net.response.BaseResponse;
import com.solraria.kaas.core.security.core.SecurityStore;
import com.solraria.kaas.logging.Plop;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import retrofit2.HttpException;
import retrofit2.Response;

final class ErrorResponseMapper<T> implements Function<Response<T>, Response<T>> {
    private RestApiClient client;

    ErrorResponseMapper(RestApiClient client) {
        this.client = client;
    }

    /**
     * The result is always either the successful response or a thrown exception, so later steps
     * only ever see 2xx responses.
     */
    private Response<T> mapError(Response<T> response) throws Exception {
        BaseResponse baseResponse = null;
        if (response.isSuccessful()) {
            return response;
        }
        try {
            Gson gson = new Gson();
            baseResponse = gson.fromJson(response.errorBody().string(), BaseResponse.class);
        } catch (JsonSyntaxException e) {
            Plop.e("Could not parse JSON error message: %s", e.getMessage());
        }
        // For example, a 401 with a parseable body clears the session before it throws, so the
        // user has to authenticate again.
        if (baseResponse != null && (response.code() == HTTP_UNAUTHORIZED || response.code() == HTTP_PRECON_FAILED)) {
            SecurityStore.clearSession(this.client.context);
            throw new ApiUnauthorizedException(baseResponse.getCode().intValue(), baseResponse.getMessage());
        } else if (baseResponse != null && ((response.code() >= HTTP_BAD_REQUEST && response.code() < HTTP_INTERNAL_ERROR) || (response.code() >= HTTP_INTERNAL_ERROR && response.code() < 600))) {
            throw new ApiException(baseResponse.getCode().intValue(), baseResponse.getMessage());
        } else {
            // Reached when the body couldn't be parsed, or the status is not in 400–599, for
            // example a 3xx that Retrofit doesn't count as successful.
            throw new HttpException(response);
        }
    }

    @Override
    public Response<T> apply(Response<T> t) throws Exception {
        return mapError(t);
    }
}
