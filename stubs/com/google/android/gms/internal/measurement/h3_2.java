// Stand-in for OkGo's StringCallback (with AbsCallback): the request's callback; the body is
// converted to text and handed to o (onSuccess) on the main thread.
package com.google.android.gms.internal.measurement;

import convert.StringConvert;
import net.NetResponse;
import okhttp3.Response;
import request.BaseRequest;
import util.Logger;

public abstract class h3_2 {
    // The compiled pages' name (R8 merged it here) for an owner's lifecycleScope.
    public static androidx.lifecycle.LifecycleCoroutineScopeImpl c(androidx.lifecycle.LifecycleOwner owner) {
        return (androidx.lifecycle.LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    // value.sp, packed (as the compiled pages pass a TextUnit).
    public static long i(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    private final StringConvert convert = new StringConvert();

    public void onStart(BaseRequest request) {
    }

    /** onSuccess */
    public abstract void o(NetResponse response);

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
