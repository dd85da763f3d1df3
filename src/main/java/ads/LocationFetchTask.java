/*
 * Makes a blocking OkHttp GET to url, parses the body with Moshi into a LocationBean and stores
 * any non-null result in LocationCache.location. Callers can run it directly through run(), which
 * calls invokeSuspend on the current thread, or as a coroutine through invoke and create, which
 * copy url into a fresh instance. Network, read and parse failures are all swallowed, so the
 * result is the parsed bean or null. The cache is written only after a successful parse.
 */
package ads;

import com.dorrora.svpn.bean.LocationBean;

import api.ApiSettings;
import config.LocationCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Fetches the location JSON at url and caches it in LocationCache.location.
 */
public final class LocationFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public LocationFetchTask(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    // The callers pass their tag; the URL is the location setting (api.ApiSettings).
    public LocationFetchTask(String tag) {
        this(ApiSettings.locationUrl(), null);
    }

    // Runs the fetch on the calling thread and returns the parsed location, or null.
    public final LocationBean run() {
        // Unit is passed as the result value so throwOnFailure lets it through. execute() blocks
        // here, and on Android's main thread the network call throws, which the catch turns into a
        // null result.
        return (LocationBean) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationFetchTask(url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object parsed = null;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // A new OkHttpClient is created on each run, and execute() blocks until the response
            // arrives.
            ResponseBody body = new OkHttpClient().newCall(builder.build()).execute().body();
            if (body != null) {
                String json = body.string();
                if (json != null) {
                    try {
                        parsed = SerializerHolder.moshi.adapter(LocationBean.class).fromJson(json);
                    } catch (Exception unused) {
                    }
                    // parsed stays null when the adapter throws, so the cache write is skipped and
                    // the previous location is kept.
                    LocationBean location = (LocationBean) parsed;
                    if (location != null) {
                        LocationCache.location = location;
                    }
                }
            }
        } catch (Exception e) {
        }
        // This is null whenever any step before the parse throws, such as an unknown host or a
        // failed read.
        return parsed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationFetchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
