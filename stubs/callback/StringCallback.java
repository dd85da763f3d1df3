// Stand-in for OkGo's StringCallback (with AbsCallback): the request's callback; the body is
// converted to text and handed to onSuccess on the main thread.
package callback;

import convert.StringConvert;
import net.NetResponse;
import okhttp3.Response;
import request.BaseRequest;
import util.Logger;

public abstract class StringCallback {
    private final StringConvert convert = new StringConvert();

    public void onStart(BaseRequest request) {
    }

    public abstract void onSuccess(NetResponse response);

    public void onCacheSuccess(NetResponse response) {
    }

    public void onError(NetResponse response) {
        Logger.printStackTrace(response.exception);
    }

    public void onFinish() {
    }

    public String convertResponse(Response response) throws Throwable {
        String body = convert.convertResponse(response);
        response.close();
        return body;
    }
}
