/*
 * Immutable HTTP response record. It holds the request, protocol, status code and message,
 * headers, body sources, linked cache, network and prior responses, timing and exchange. The
 * success flag is derived once in the constructor from the code. newBuilder hands every field to a
 * fresh ResponseBuilder so that a changed response can be built from this one, and close releases
 * only responseBody.
 */
package unnamed;

import java.io.Closeable;

public final class Response implements Closeable {
    public final HttpRequest request;
    public final HttpProtocol protocol;
    public final String message;
    public final int code;
    public final ResponseHeaders headers;
    public final ResponseBodySource body;
    public final ResponseContent responseBody;
    public final NetworkDetails networkResponse;
    public final Response cacheResponse;
    public final Response priorResponse;
    public final Response priorResponseCopy;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final ExchangeHandle exchange;
    public final TrailerSource trailers;
    /**
     * Derived from code in the constructor rather than passed in.
     */
    public final boolean successful;

    public Response(HttpRequest request, HttpProtocol protocol, String message, int code, ResponseHeaders headers,
        ResponseBodySource body, ResponseContent responseBody, NetworkDetails networkResponse, Response cacheResponse, Response priorResponse,
        Response priorResponseCopy, long sentRequestAtMillis, long receivedResponseAtMillis,
        ExchangeHandle exchange, TrailerSource trailers) {
        super();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.responseBody = responseBody;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.priorResponseCopy = priorResponseCopy;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        this.trailers = trailers;
        // True only for codes 200 through 299. For example, 204 counts as successful, while 199
        // and 300 do not.
        this.successful = 200 <= code && code < 300;
    }

    public final ResponseBuilder newBuilder() {
        // The builder defaults are code -1, empty content and no trailers. Each is overwritten
        // below by this response's value, so the builder starts as a mirror of this response.
        ResponseBuilder builder2 = new ResponseBuilder(0);
        builder2.code = -1;
        builder2.responseBody = ResponseContent.EMPTY;
        builder2.trailers = TrailerSource.NONE;
        builder2.request = request;
        builder2.protocol = protocol;
        builder2.code = code;
        builder2.message = message;
        builder2.headers = headers;
        // The body is passed through BodyBuilders.builderOf rather than assigned directly like the
        // other fields.
        builder2.body = BodyBuilders.builderOf(body);
        builder2.responseBody = responseBody;
        builder2.networkResponse = networkResponse;
        builder2.cacheResponse = cacheResponse;
        builder2.priorResponse = priorResponse;
        builder2.priorResponseCopy = priorResponseCopy;
        builder2.sentRequestAtMillis = sentRequestAtMillis;
        builder2.receivedResponseAtMillis = receivedResponseAtMillis;
        builder2.exchange = exchange;
        builder2.trailers = trailers;
        return builder2;
    }

    @Override
    public final void close() {
        // Only responseBody is closed; the body source, exchange and linked responses are not
        // touched here. responseBody must not be null.
        responseBody.close();
    }

    @Override
    public final String toString() {
        // request must not be null, since its url is read. Headers and body are left out of the
        // text.
        return "Response{protocol=" + protocol + ", code=" + code + ", message=" + message + ", url=" + request.url + "}";
    }
}
