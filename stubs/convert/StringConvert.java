// Stand-in for OkGo's StringConvert: the response body as text.
package convert;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringConvert {
    public String convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
