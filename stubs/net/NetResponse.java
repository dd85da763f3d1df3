// Stand-in for OkGo's Response model: the converted body or the failure of one request.
package net;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike OkGo's generic Response<T>, this class takes no type parameter, so the body is held as a
 * plain Object.
 */
public class NetResponse {
    public Object body;
    public Throwable exception;
    public boolean isFromCache;
    public Call rawCall;
    public Response rawResponse;

    public static NetResponse success(boolean isFromCache, Object body, Call rawCall, Response rawResponse) {
        NetResponse response = new NetResponse();
        response.isFromCache = isFromCache;
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public static NetResponse error(boolean isFromCache, Call rawCall, Response rawResponse, Throwable exception) {
        NetResponse response = new NetResponse();
        response.isFromCache = isFromCache;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }
}
