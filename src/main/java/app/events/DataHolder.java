/*
 * Pairs an integer kind with an untyped target, and each method casts target to the one type it
 * needs, so a method works only on a holder whose constructor stored that type. Constructors pick
 * the target: a window-insets builder chosen by platform level (kind 5), a big-endian ByteBuffer
 * (kind 7), a latch of count one (kind 18), or an empty collection or default object for other
 * kinds. The success, failure and cancel callbacks count that latch down, and onWake blocks on it
 * for every kind except 17. Other methods forward callbacks to a connection handler, toolbar, ad
 * loader or signal generator, resolve network ranges kept in a TreeSet, read a content provider
 * into a map, and run analytics session start and log routing through a SessionTracker or
 * AnalyticsComponent target. Calling a method on a holder with the wrong target fails with
 * ClassCastException.
 */
package app.events;

import java.util.Objects;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;

import menu.Toolbar;

import com.google.android.gms.internal.ads.ConnectionCallbacks;
import com.google.android.gms.internal.ads.ResultCallback;
import com.google.android.gms.internal.measurement.ContentProviderSource;
import com.google.android.gms.internal.measurement.SessionStartFlagSupplier;
import com.google.android.gms.internal.measurement.SessionStartFlags;
import com.google.android.gms.internal.measurement.SessionUpdateFlag;

import common.DefaultTarget;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPopup;

import shapes.TrimPathContent;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import androidx.core.view.WindowInsetsCompat;

import adsclient.AdsRuntime;

import com.airbnb.lottie.utils.Utils;

import vpn.service.NetworkRange;

import analytics.AnalyticsComponent;
import analytics.AnalyticsCore;
import analytics.AnalyticsPrefs;
import analytics.EventRecorder;
import analytics.FeatureFlags;
import analytics.LogChannel;
import analytics.Logger;
import analytics.SessionTracker;

import signals.WebViewResult;

public final class DataHolder implements MenuCallback, ResultCallback, ConnectionCallbacks, latency.LatencyListener, TaskContinuation, SuccessListener, CancelListener, FailureListener {
    /**
     * Only onWake reads this: 17 runs the session check, and any other value waits on the latch.
     * The other methods go by target's runtime type alone.
     */
    public int kind;
    /**
     * Most methods cast this without a check, so its runtime type must match the method being
     * called.
     */
    public Object target;

    /**
     * Stores both values as given. Roles whose target is built elsewhere use this, such as a
     * Context for createInstance or a SessionTracker for the session methods.
     */
    public DataHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps existing insets in a builder picked by platform level: the API 30 builder from 30 up,
     * the API 29 builder on 29, and the base builder below that.
     */
    public DataHolder(WindowInsetsCompat insetsData) {
        Object builder;
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsBuilderApi30(insetsData);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new InsetsBuilderApi29(insetsData);
        } else {
            builder = new InsetsBuilderBase(insetsData);
        }
        this.target = builder;
    }

    /**
     * The byte order is set on the caller's buffer itself, so readUnsignedInt reads most
     * significant byte first, and anyone else sharing the buffer sees the change.
     */
    public DataHolder(ByteBuffer byteBuffer) {
        this.kind = 7;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The argument is ignored. A count of one means the first of onSuccess, onFailure or
     * onCanceled releases a thread waiting in onWake.
     */
    public DataHolder(Object obj) {
        this.kind = 18;
        this.target = new CountDownLatch(1);
    }

    /**
     * Kind 10 leaves target null.
     */
    public DataHolder() {
        this(10);
    }

    /**
     * Chooses an empty target by kind: 5 gives a fresh insets builder, 8 a HashMap, 9 an
     * ArrayList, 21 a TreeSet for the range methods and 22 a LinkedHashMap. Kinds 10 and 20 leave
     * target null, and any other kind gets a DefaultTarget. For example, kind 21 passes the four
     * ifs, takes case 21 and returns before the shared assignment below the switch.
     */
    public DataHolder(int kind) {
        Object obj;
        Object container;
        Object builder;
        this.kind = kind;
        if (kind != 5) {
            if (kind != 8) {
                if (kind != 9) {
                    if (kind != 10) {
                        switch (kind) {
                            case 20:
                                obj = null;
                                break;
                            case 21:
                                container = new TreeSet();
                                this.target = container;
                                return;
                            case 22:
                                container = new LinkedHashMap();
                                this.target = container;
                                return;
                            default:
                                obj = new DefaultTarget();
                                break;
                        }
                        this.target = obj;
                        return;
                    }
                    return;
                }
                this.target = new ArrayList();
                return;
            }
            this.target = new HashMap();
            return;
        }
        // Reached only when kind is 5.
        if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsBuilderApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new InsetsBuilderApi29();
        } else {
            builder = new InsetsBuilderBase();
        }
        this.target = builder;
    }

    /**
     * Both connection callbacks require target to be a ConnectionHandler.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        ((connection.ConnectionHandler) this.target).onConnectionSuspended(cause);
    }

    @Override
    public void onConnected() {
        ((connection.ConnectionHandler) this.target).onConnected();
    }

    /**
     * Walks the list from last to first and skips null or hidden entries. Start and end are
     * divided by 100 and offset by 360 before trimming, so start 25, end 75 and offset 90 pass
     * 0.25, 0.75 and 0.25.
     */
    public final void applyTrimPaths(Path path) {
        int size = ((List) this.target).size();
        while (--size >= 0) {
            TrimPathContent content = (TrimPathContent) ((List) this.target).get(size);
            if (content != null && !content.hidden) {
                Utils.applyTrimPathIfNeeded(path, content.start.getValue() / 100.0F, content.end.getValue() / 100.0F, content.offset.getValue() / 360.0F);
            }
        }
    }

    @Override
    public final void onResult(Object obj) {
        // The cast throws if the result is not a WebViewResult; otherwise the value is not used
        // beyond that.
        WebViewResult result = (WebViewResult) obj;
        adsutil.AdsLog.info("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final Object then(PendingTask task) {
        // Ignores the task and always yields null to the continuation.
        return null;
    }

    @Override
    public void onMenuChanged(MenuModel menuModel) {
        // A missing presenter or popup counts as not showing, and only then are the menu host's
        // providers examined.
        menuview.OverflowPresenter presenter = ((Toolbar) this.target).menuView.presenter;
        boolean showing = false;
        if (presenter != null) {
            MenuPopup popup = presenter.overflowPopup;
            if (popup != null && popup.isShowing()) {
                showing = true;
            }
        }
        if (!showing) {
            Iterator it = ((Toolbar) this.target).menuHostHelper.menuProviders.iterator();
            if (it.hasNext()) {
                Objects.requireNonNull(it.next());
                throw null;
            }
        }
        ((Toolbar) this.target).getClass();
    }

    /**
     * Counting down from one releases any waiter in onWake; later count-downs at zero change
     * nothing.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Same release as onFailure, so whichever outcome comes first wakes the waiter.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A null Context fails at once with IllegalStateException, instead of building a component
     * without one.
     */
    public runtime.RuntimeComponent createInstance() {
        Context context = (Context) this.target;
        if (context != null) {
            return new runtime.RuntimeComponent(context);
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    /**
     * Keeps the set's sort order and returns only ranges whose included flag equals flag; an empty
     * set gives an empty Vector.
     */
    public Vector filterByFlag(boolean flag) {
        Vector vector = new Vector();
        Iterator it = ((TreeSet) this.target).iterator();
        while (it.hasNext()) {
            NetworkRange range = (NetworkRange) it.next();
            if (range.included == flag) {
                vector.add(range);
            }
        }
        return vector;
    }

    // Resolves overlapping ranges by splitting them; returns the included ranges that remain.
    public Vector mergeOverlaps() {
        // Copying into a queue lets split pieces be pushed back and polled again in order, while
        // the TreeSet target stays unchanged.
        PriorityQueue priorityQueue = new PriorityQueue((TreeSet) this.target);
        // Holds the ranges that overlap nothing further; as a set, it also drops duplicate pieces.
        TreeSet treeSet = new TreeSet();
        NetworkRange current = (NetworkRange) priorityQueue.poll();
        if (current != null) {
            while (current != null) {
                NetworkRange next = (NetworkRange) priorityQueue.poll();
                // With no successor, or when current ends before next starts (compareTo returning
                // exactly -1), current is final and kept, then next becomes current below.
                if (next == null || current.getEnd().compareTo(next.getStart()) == -1) {
                    treeSet.add(current);
                } else if (!current.getStart().equals(next.getStart()) || current.prefixLength < next.prefixLength) {
                    if (current.included == next.included) {
                        continue;
                    }
                    // Flags differ, so current is halved and its lower half becomes current. The
                    // upper half is queued again unless its prefix equals next's, in which case
                    // next takes its place in the queue.
                    NetworkRange[] parts = current.split();
                    if (parts[1].prefixLength == next.prefixLength) {
                        priorityQueue.add(next);
                    } else {
                        priorityQueue.add(parts[1]);
                        priorityQueue.add(next);
                    }
                    current = parts[0];
                    continue;
                } else if (current.included != next.included) {
                    NetworkRange[] parts = next.split();
                    if (!priorityQueue.contains(parts[1])) {
                        priorityQueue.add(parts[1]);
                    }
                    if (!parts[0].getEnd().equals(current.getEnd()) && !priorityQueue.contains(parts[0])) {
                        priorityQueue.add(parts[0]);
                    }
                    continue;
                }
                // In the same-start, same-flag case, current is replaced without being kept.
                current = next;
            }
        }
        // Excluded pieces only shape the splitting and are left out, so the result lists included
        // ranges in sorted order.
        Vector vector = new Vector();
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            NetworkRange range = (NetworkRange) it.next();
            if (range.included) {
                vector.add(range);
            }
        }
        return vector;
    }

    public long readUnsignedInt() {
        // Reads four bytes and advances the position by four. The mask keeps the low 32 bits
        // without sign extension, so an int of -2 becomes 4294967294.
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    public void skipBytes(int count) {
        // Moves the position by count without reading; a negative count moves back, and a result
        // outside zero to the limit makes position throw IllegalArgumentException.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    /**
     * Maps column 0 to column 1 for each row, so a repeated key keeps the last row's value. A null
     * cursor or zero rows give the immutable empty map.
     */
    public Object queryAsMap() {
        ContentProviderSource source = (ContentProviderSource) this.target;
        Cursor cursorQuery = source.resolver.query(source.uri, ContentProviderSource.COLUMNS, null, null, null);
        if (cursorQuery == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursorQuery.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap. Larger results use a HashMap sized to the row count
            // with load factor 1, so filling it needs no resize.
            Map map = count <= 256 ? new androidx.collection.ArrayMap(count) : new HashMap(count, 1.0f);
            while (cursorQuery.moveToNext()) {
                map.put(cursorQuery.getString(0), cursorQuery.getString(1));
            }
            return map;
        } finally {
            cursorQuery.close();
        }
    }

    public void onWake() {
        // Kind 17 checks whether a session is due. All other kinds wait on the latch.
        switch (this.kind) {
            case 17: {
                SessionTracker tracker = (SessionTracker) this.target;
                tracker.checkOnWorkerThread();
                AnalyticsPrefs prefs = ((AnalyticsCore) tracker.host).prefs;
                AnalyticsCore.checkPrefs(prefs);
                ((AnalyticsCore) ((SessionTracker) this.target).host).clock.getClass();
                // When a session is due, it is marked pending first. Unless it is started here,
                // updateSession picks it up later through that flag.
                if (prefs.shouldStartSession(System.currentTimeMillis())) {
                    AnalyticsPrefs pendingPrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
                    AnalyticsCore.checkPrefs(pendingPrefs);
                    pendingPrefs.sessionPending.setFlag(true);
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    // 100 is the foreground importance level from ActivityManager. Only a
                    // foreground process starts the session at once, marked as not in background.
                    if (runningAppProcessInfo.importance == 100) {
                        Logger logger = ((AnalyticsCore) ((SessionTracker) this.target).host).logger;
                        AnalyticsCore.checkLogger(logger);
                        logger.debugLog.write("Detected application was in foreground");
                        ((AnalyticsCore) ((SessionTracker) this.target).host).clock.getClass();
                        startSession(System.currentTimeMillis(), false);
                    }
                }
                return;
            }
            default:
                try {
                    ((CountDownLatch) this.target).await();
                } catch (InterruptedException exception) {
                    // await clears the interrupt status and throws; sneakyThrow passes the
                    // InterruptedException on unchecked, so this method declares nothing.
                    throw sneakyThrow(exception);
                }
                return;
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Elapsed time is the current wall-clock time minus startMillis, recorded with the code on the
     * loader's latency tracker.
     */
    @Override
    public final void reportSuccess(int code, long startMillis) {
        ((adsclient.AdLoader) this.target).latency.recordSuccess(code, System.currentTimeMillis() - startMillis);
    }

    /**
     * Same elapsed-time calculation, passing the error text and two null arguments.
     */
    @Override
    public final void reportFailure(long startMillis, String error, int code) {
        ((adsclient.AdLoader) this.target).latency.recordFailure(code, System.currentTimeMillis() - startMillis, null, null, error);
    }

    @Override
    public final void onItemSelected(MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
    }

    /**
     * Must run on the worker thread and returns early when analytics is disabled. The session id
     * is timeMillis in whole seconds, so 12345 ms gives id 12. It is recorded as the _sid
     * property, saved in prefs and sent with the _s event. _aib=1 is added only when the
     * background flag is on and inBackground is true.
     */
    public void startSession(long timeMillis, boolean inBackground) {
        ((SessionTracker) this.target).checkOnWorkerThread();
        if (!((AnalyticsCore) ((SessionTracker) this.target).host).isEnabled()) {
            return;
        }
        AnalyticsPrefs prefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
        AnalyticsCore.checkPrefs(prefs);
        prefs.lastActivity.setLong(timeMillis);
        ((AnalyticsCore) ((SessionTracker) this.target).host).clock.getClass();
        // The elapsed time since boot goes only into the debug log line.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = ((AnalyticsCore) ((SessionTracker) this.target).host).logger;
        AnalyticsCore.checkLogger(logger);
        logger.debugLog.writeOneArg(elapsedRealtime, "Session started, time");
        Long sessionSeconds = timeMillis / 1000L;
        EventRecorder recorder = ((AnalyticsCore) ((SessionTracker) this.target).host).recorder;
        AnalyticsCore.checkRecorder(recorder);
        recorder.recordProperty(timeMillis, sessionSeconds, "auto", "_sid");
        AnalyticsPrefs idPrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
        AnalyticsCore.checkPrefs(idPrefs);
        idPrefs.sessionId.setLong(sessionSeconds);
        AnalyticsPrefs pendingPrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
        AnalyticsCore.checkPrefs(pendingPrefs);
        // Clearing the pending flag here keeps updateSession from starting the same session again.
        pendingPrefs.sessionPending.setFlag(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionSeconds);
        if (((AnalyticsCore) ((SessionTracker) this.target).host).config.isFlagEnabled(null, FeatureFlags.APP_IN_BACKGROUND) && inBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventRecorder sessionRecorder = ((AnalyticsCore) ((SessionTracker) this.target).host).recorder;
        AnalyticsCore.checkRecorder(sessionRecorder);
        sessionRecorder.recordEvent(timeMillis, bundle, "auto", "_s");
        ((SessionStartFlags) SessionStartFlagSupplier.instance.supplier.get()).getClass();
        // A separate _ssr event carrying the stored referrer under _ffr is sent only with the
        // referrer flag on and a non-empty referrer.
        if (((AnalyticsCore) ((SessionTracker) this.target).host).config.isFlagEnabled(null, FeatureFlags.SESSION_REFERRER)) {
            AnalyticsPrefs referrerPrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
            AnalyticsCore.checkPrefs(referrerPrefs);
            String referrer = referrerPrefs.referrer.getString();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventRecorder referrerRecorder = ((AnalyticsCore) ((SessionTracker) this.target).host).recorder;
                AnalyticsCore.checkRecorder(referrerRecorder);
                referrerRecorder.recordEvent(timeMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Needs the worker thread and an initialized tracker. shouldStartSession sees timeMillis
     * before lastActivity is overwritten with it. A due session is marked pending, and the session
     * helper resets only with the reset flag on.
     */
    public void updateSession(long timeMillis, boolean inBackground) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        tracker.checkInitialized();
        AnalyticsPrefs prefs = ((AnalyticsCore) tracker.host).prefs;
        AnalyticsCore.checkPrefs(prefs);
        if (prefs.shouldStartSession(timeMillis)) {
            AnalyticsPrefs pendingPrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
            AnalyticsCore.checkPrefs(pendingPrefs);
            pendingPrefs.sessionPending.setFlag(true);
            SessionUpdateFlag.isEnabled();
            if (((AnalyticsCore) ((SessionTracker) this.target).host).config.isFlagEnabled(null, FeatureFlags.SESSION_RESET)) {
                ((AnalyticsCore) ((SessionTracker) this.target).host).getSessionHelper().onNewSession();
            }
        }
        AnalyticsPrefs activityPrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
        AnalyticsCore.checkPrefs(activityPrefs);
        activityPrefs.lastActivity.setLong(timeMillis);
        AnalyticsPrefs statePrefs = ((AnalyticsCore) ((SessionTracker) this.target).host).prefs;
        AnalyticsCore.checkPrefs(statePrefs);
        // The pending flag may come from the check above, from onWake or from an earlier call, so
        // a session deferred there starts on the next update.
        if (statePrefs.sessionPending.getFlag()) {
            startSession(timeMillis, inBackground);
        }
    }

    public void logEvent(int level, String message, List args, boolean primary, boolean service) {
        LogChannel channel;
        Logger logger;
        // index = level - 1: 0 gives verbose, 1 error, 3 debug and 4 warning. Any other value,
        // including 2, falls to info.
        int index = level - 1;
        if (index == 0) {
            Logger verboseLogger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
            AnalyticsCore.checkLogger(verboseLogger);
            channel = verboseLogger.verboseLog;
        } else if (index == 1) {
            // For error and warning, primary picks the main channel, otherwise service picks the
            // service channel, otherwise the detail channel.
            if (primary) {
                Logger errorLogger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(errorLogger);
                channel = errorLogger.errorLog;
            } else if (service) {
                logger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                channel = logger.errorServiceLog;
            } else {
                logger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
                AnalyticsCore.checkLogger(logger);
                channel = logger.errorDetailLog;
            }
        } else if (index == 3) {
            Logger debugLogger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
            AnalyticsCore.checkLogger(debugLogger);
            channel = debugLogger.debugLog;
        } else if (index != 4) {
            Logger infoLogger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
            AnalyticsCore.checkLogger(infoLogger);
            channel = infoLogger.infoLog;
        } else if (primary) {
            Logger warningLogger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
            AnalyticsCore.checkLogger(warningLogger);
            channel = warningLogger.warningLog;
        } else if (service) {
            logger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
            AnalyticsCore.checkLogger(logger);
            channel = logger.warningServiceLog;
        } else {
            Logger detailLogger = ((AnalyticsCore) ((AnalyticsComponent) this.target).host).logger;
            AnalyticsCore.checkLogger(detailLogger);
            channel = detailLogger.warningDetailLog;
        }
        // Up to three arguments use the matching write method, and the three-argument form takes
        // the message first. More than three drops the arguments. Level 5 with service set and two
        // arguments ends in warningServiceLog.writeTwoArgs.
        int size = args.size();
        if (size == 0) {
            channel.write(message);
            return;
        }
        if (size == 1) {
            channel.writeOneArg(args.get(0), message);
            return;
        }
        if (size == 2) {
            channel.writeTwoArgs(args.get(0), args.get(1), message);
        } else if (size != 3) {
            channel.write(message);
        } else {
            channel.writeThreeArgs(message, args.get(0), args.get(1), args.get(2));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        // The ping carries the exception message as sgf_reason, which is null when the throwable
        // has none.
        reporting.PingReporter.report(((signals.SignalGenerator) this.target).pingTarget, ((signals.SignalGenerator) this.target).pingContext, "sgf", new Pair("sgf_reason", throwable.getMessage()));
        adsutil.AdsLog.error("Failed to initialize webview for loading SDKCore. ", throwable);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
