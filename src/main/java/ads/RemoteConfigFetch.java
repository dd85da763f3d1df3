/*
 * Coroutine body that starts a remote-config refresh through FirebaseApp's default config
 * component. It applies settings from an untouched builder, then chains a fetch off the cached
 * task, using the stored minimum interval and a copy of the custom headers, with success and
 * failure listeners. Last, it registers an update listener and opens the realtime connection.
 * invokeSuspend never suspends: every step is queued on tasks or executors, and Unit returns
 * before any of them finish.
 */
package ads;


import java.util.HashMap;

import com.google.firebase.FirebaseApp;
import configfetch.ConfigUpdateListener;
import configfetch.FetchHandler;
import configfetch.MetadataStore;
import kotlin.Unit;
import kotlin.ResultKt;
import executors.DirectExecutor;
import fetchtasks.FetchContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import remoteconfig.ConfigComponent;
import remoteconfig.ConfigRealtimeHandler;
import remoteconfig.ConfigSettings;
import remoteconfig.FetchSuccessListener;
import remoteconfig.RemoteSettings;
import remoteconfig.SettingsBuilder;
import remoteops.ConfigCallable;
import remoteops.ConfigFailureListener;
import kotlin.coroutines.Continuation;
import taskcallbacks.SuccessContinuation;
import tasks.PendingTask;
import taskutil.TaskCalls;

public final class RemoteConfigFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public RemoteConfigFetch(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteConfigFetch(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getInstance needs FirebaseApp to be initialised already; the deleted check runs before
        // any component is read.
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        RemoteSettings remoteConfig = app.components.get(ConfigComponent.class).getDefault();
        // The initializer sets nothing, so ConfigSettings is built from the builder's defaults.
        kotlin.jvm.functions.Function1<SettingsBuilder, kotlin.Unit> initializer = settings -> kotlin.Unit.INSTANCE;
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        initializer.invoke(settingsBuilder);
        ConfigSettings configSettings = new ConfigSettings(settingsBuilder);
        TaskCalls.callAsync(new ConfigCallable(remoteConfig, 4, configSettings), remoteConfig.executor);
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        MetadataStore metadata = fetchHandler.metadata;
        long defaultInterval = FetchHandler.defaultFetchInterval;
        // An interval stored in the metadata prefs wins; the handler's default is used only when
        // none is stored.
        long fetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied, so the added fetch-type entry leaves the handler's own map
        // unchanged.
        HashMap customHeaders = new HashMap<>(fetchHandler.customHeaders);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask cachedTask = fetchHandler.fetchedCache.getTask();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, fetchInterval, customHeaders);
        PendingTask fetchTask = cachedTask.thenContinueWith(fetchHandler.executor, fetchContinuation).thenOnSuccess(DirectExecutor.INSTANCE, new SuccessContinuation(22));
        FetchSuccessListener successListener = new FetchSuccessListener(remoteConfig);
        fetchTask.thenOnSuccess(remoteConfig.executor, successListener).onFailure(new ConfigFailureListener(3, remoteConfig));
        ConfigUpdateListener updateListener = new ConfigUpdateListener(1, remoteConfig);
        ConfigRealtimeHandler realtimeHandler = remoteConfig.listenerRegistry;
        // The listener is added under the handler's lock; the inner synchronized block on the same
        // monitor re-enters it.
        synchronized (realtimeHandler) {
            realtimeHandler.listeners.add(updateListener);
            synchronized (realtimeHandler) {
                if (!realtimeHandler.listeners.isEmpty()) {
                    realtimeHandler.connection.connect(0L);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke ignores the scope and runs a fresh instance straight through on the calling
        // thread.
        RemoteConfigFetch task = new RemoteConfigFetch((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
