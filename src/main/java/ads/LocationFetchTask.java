package ads;

import com.dorrora.svpn.bean.LocationBean;

import async.Results;
import async.TaskScope;
import coroutine.Continuation;
import coroutineimpl.SuspendLambda;
import fetch.GetRequestBuilder;
import functions.Function2;
import http.HttpBody;
import lang.UnitValue;
import request.RequestBuilder;
import shared.LocationHolder;

/**
 * Fetches the location JSON at url and caches it in LocationHolder.location.
 */
public final class LocationFetchTask extends SuspendLambda implements Function2 {
    public final String url;

    public LocationFetchTask(String s, Continuation continuation) {
        super(2, continuation);
        this.url = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationFetchTask(url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every request or parse failure is swallowed. The task then returns null and leaves the
        // cached location unchanged.
        Results.throwOnFailure(obj);
        Object obj2 = null;
        try {
            RequestBuilder builder = new GetRequestBuilder();
            builder.url = url;
            HttpBody body = builder.build().execute().body;
            if (body != null) {
                String replace = body.string();
                if (replace != null) {
                    try {
                        obj2 = JsonProvider.jsonSerializer.adapter(LocationBean.class).fromJson(replace);
                    } catch (Exception unused) {
                    }
                    LocationBean location = (LocationBean) obj2;
                    if (location != null) {
                        // The shared location is replaced only when parsing produced a non-null
                        // bean.
                        LocationHolder.location = location;
                    }
                }
            }
        } catch (Exception e) {
        }
        return obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationFetchTask) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }
}
