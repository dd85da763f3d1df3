/*
 * Routes one integer mode to one of several small jobs. These are cursor reads and lock-timeout
 * rethrows for the local event store, a pair of signed piecewise power curves, and startup actions
 * run when a settings or feature check reports its outcome. Instances hold no state beyond the
 * final mode, so callers build a new one with the wanted mode and pass it as a callback; mode 24
 * does this itself, handing a mode-28 instance to the cursor helper. The onResult branches change
 * static state in other classes, such as enable flags, the default uncaught-exception handler and
 * the polling scheduler, and many route failures through ExceptionShield.
 */
package color;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import checks.ExceptionAnalyzer;

import common.ReportHelpers;

import comparators.FileAgeComparator;

import core.BatchTask;
import core.LogCategory;
import core.Request;
import core.RequestMethod;
import core.Sdk;
import core.SdkSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shield.ExceptionShield;

import support.FileNameFilter;
import support.DataProcessing;

/**
 * One class serves four callback interfaces, and the mode picks the branch. apply handles 24–28,
 * invoke 0–1, and onResult 4–20. Each method sends any unlisted mode to its default branch. In
 * onResult that branch starts polling, so a mode meant for another interface must not reach
 * onResult.
 */
public final class ColorTransform implements DoubleFunction, support.FeatureCallback, transport.FailureListener, store.StoreFunction {

    /**
     * Set once at construction. Every method switches on it, so an instance behaves the same way
     * for its whole life.
     */
    public final int mode;

    public ColorTransform(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object object) {
        // The result type depends on the mode: a List for 24 and 28, a Long for 26, a Boolean for
        // the default, and no return at all for 25 and 27, which always throw.
        switch (this.mode) {
            case 24: {
                SQLiteDatabase db = (SQLiteDatabase) object;
                // The join keeps only contexts with at least one event, and distinct removes the
                // repeats that a context with many events would otherwise produce. The column
                // order (id, backend name, priority, extras) is what mode 28 reads by index 1 to
                // 3.
                Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                // Whatever the store helper returns after running the mode-28 mapping over this
                // cursor is passed back unchanged.
                return store.LocalEventDatabase.withCursor(cursor, new ColorTransform(28));
            }
            case 25: {
                Throwable it = (Throwable) object;
                // Wraps the timeout cause in a store lock error with an open-specific message;
                // this branch never returns normally.
                throw new locking.StoreLockException("Timed out while trying to open db.", it);
            }
            case 26: {
                Cursor it = (Cursor) object;
                // Reads column 0 of the first row only. With no row the result is 0L, so an empty
                // result and a stored 0 look the same to the caller.
                if (it.moveToNext()) {
                    return Long.valueOf(it.getLong(0));
                }
                return 0L;
            }
            case 27: {
                Throwable it = (Throwable) object;
                // Same wrapping as mode 25, with a message that names lock acquisition instead of
                // opening the database.
                throw new locking.StoreLockException("Timed out while trying to acquire the lock.", it);
            }
            case 28: {
                Cursor cursor = (Cursor) object;
                ArrayList list = new ArrayList();
                // Each row becomes one built context, and the _id in column 0 is not read. Two
                // rows with equal backend, priority and extras but different ids still give two
                // entries.
                while (cursor.moveToNext()) {
                    contexts.ContextBuilder builder = contexts.ContextFactory.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(priorities.PriorityCodes.fromValue(cursor.getInt(2)));
                    String encoded = cursor.getString(3);
                    // Null extras stay null; non-null text is Base64-decoded with Base64.DEFAULT.
                    builder.extras = encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT);
                    list.add(builder.build());
                }
                return list;
            }
            default: {
                Cursor cursor = (Cursor) object;
                // Any mode other than 24 to 28 that reaches apply lands here, treats the argument
                // as a cursor and answers whether it has at least one row.
                return cursor.getCount() > 0;
            }
        }
    }

    /**
     * Failure callbacks are ignored for every mode.
     */
    @Override
    public final void onFailure(Exception e) {
    }

    @Override
    public final double invoke(double u) {
        // Both curves work on the magnitude and restore the sign with copySign, so f(-u) = -f(u).
        // For example, mode 1 maps 0.5 to about 0.214 and -0.5 to about -0.214. Modes 0 and 1 are
        // inverses of each other.
        switch (this.mode) {
            case 0: {
                double magnitude = u < 0.0d ? -u : u;
                // Below the cut, dividing by 0.0773993... multiplies by 12.92. Above it, dividing
                // by 0.9478... multiplies by 1.055, giving 1.055·m^(1/2.4) − 0.055, because
                // 0.0521327... is 0.055/1.055. Example: m = 0.214 gives about 0.5.
                return Math.copySign(magnitude >= 0.0031308049535603718d ? (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : magnitude / 0.07739938080495357d, u);
            }
            case 1: {
                double magnitude = u < 0.0d ? -u : u;
                // Below 0.04045 it multiplies by 0.0773993..., which is dividing by 12.92; for
                // example, 0.02 gives about 0.00155. Above the cut it computes ((m + 0.055) /
                // 1.055)^2.4, so 0.5 becomes 0.52607^2.4, about 0.214. The two cut points agree,
                // since 0.04045 × 0.0773993 ≈ 0.0031308.
                return Math.copySign(magnitude >= 0.04045d ? Math.pow((0.9478672985781991d * magnitude) + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * magnitude, u);
            }
            default:
                // Any other mode returns the value unchanged.
                return u;
        }
    }

    @Override
    public final void onResult(boolean success) {
        switch (this.mode) {
            case 4: {
                // Runs only on success with the settings switch on. It registers three feature
                // checks whose callbacks are new instances in modes 19, 20 and 21, so each outcome
                // comes back into onResult. Mode 21 has no case label and therefore reaches the
                // polling default branch.
                if (success && SdkSettings.isEnabled()) {
                    support.FeatureGate.check(new support.GateRequest(new ColorTransform(19), support.FeatureFlag.CrashReport));
                    support.FeatureGate.check(new support.GateRequest(new ColorTransform(20), support.FeatureFlag.ErrorReport));
                    support.FeatureGate.check(new support.GateRequest(new ColorTransform(21), support.FeatureFlag.AnrReport));
                }
                return;
            }
            case 5: {
                if (success && !ExceptionShield.isDisabled(events.EventFeature.class)) {
                    try {
                        // The listener is added before refresh() is called, so it is already
                        // registered when the refresh runs.
                        events.EventSettingsListener listener = new events.EventSettingsListener();
                        support.SettingsStore.listeners.add(listener);
                        support.SettingsStore.refresh();
                    } catch (Throwable th) {
                        ExceptionShield.handle(events.EventFeature.class, th);
                    }
                }
                return;
            }
            // Modes 6 to 8 do nothing. Without these labels they would fall to the default and
            // start polling; mode 9 has no label and does reach it.
            case 6:
            case 7:
            case 8: {
                return;
            }
            case 10: {
                if (success) {
                    if (!ExceptionShield.isDisabled(scheduling.TaskScheduler.class)) {
                        try {
                            try {
                                // Any Exception from getExecutor, the task constructor or execute
                                // is dropped here. Only throwables that are not an Exception reach
                                // the outer ExceptionShield handler.
                                Sdk.getExecutor().execute(new events.EventTask(4));
                            } catch (Exception e) {
                            }
                        } catch (Throwable th) {
                            ExceptionShield.handle(scheduling.TaskScheduler.class, th);
                        }
                    }
                }
                return;
            }
            case 11: {
                if (success) {
                    if (!ExceptionShield.isDisabled(toggles.ToggleService.class)) {
                        try {
                            // The enable flag is set before start(), so it stays true even if
                            // start() throws. Modes 13 to 15 follow the same order.
                            toggles.ToggleService.enabled = true;
                            toggles.ToggleService.INSTANCE.start();
                        } catch (Throwable th) {
                            ExceptionShield.handle(toggles.ToggleService.class, th);
                        }
                    }
                }
                return;
            }
            case 12: {
                if (success) {
                    if (!ExceptionShield.isDisabled(deferred.DeferredScheduler.class)) {
                        try {
                            // Unlike mode 10, the task is built outside the inner try. An
                            // exception from its constructor therefore goes to ExceptionShield
                            // instead of being dropped.
                            events.EventTask task = new events.EventTask(10);
                            try {
                                Sdk.getExecutor().execute(task);
                            } catch (Exception e) {
                            }
                        } catch (Throwable th) {
                            ExceptionShield.handle(deferred.DeferredScheduler.class, th);
                        }
                    }
                }
                return;
            }
            case 13: {
                if (success) {
                    if (!ExceptionShield.isDisabled(services.StartableService.class)) {
                        try {
                            services.StartableService.enabled = true;
                            services.StartableService.INSTANCE.start();
                        } catch (Throwable th) {
                            ExceptionShield.handle(services.StartableService.class, th);
                        }
                    }
                }
                return;
            }
            case 14: {
                if (success) {
                    if (!ExceptionShield.isDisabled(atomics.AtomicToggle.class)) {
                        try {
                            atomics.AtomicToggle.enabled.set(true);
                            atomics.AtomicToggle.start();
                        } catch (Throwable th) {
                            ExceptionShield.handle(atomics.AtomicToggle.class, th);
                        }
                    }
                }
                return;
            }
            case 15: {
                if (success) {
                    if (!ExceptionShield.isDisabled(modules.ToggleModule.class)) {
                        try {
                            modules.ToggleModule.enabled = true;
                            modules.ToggleModule.INSTANCE.start();
                        } catch (Throwable th) {
                            ExceptionShield.handle(modules.ToggleModule.class, th);
                        }
                    }
                }
                return;
            }
            case 16: {
                if (success && !ExceptionShield.isDisabled(modules.SettingsParameters.class)) {
                    try {
                        modules.SettingsParameters parameters = modules.SettingsParameters.INSTANCE;
                        // A second shield check, this time against the singleton instance. A
                        // failing settings query is handled against the instance and leaves the
                        // stored parameters as they were.
                        if (!ExceptionShield.isDisabled(parameters)) {
                            try {
                                support.AppSettings settings = support.SettingsStore.query(Sdk.getApplicationId(), false);
                                // A null settings result keeps any parameters loaded earlier, so
                                // the enabled flag below can still become true from a previous
                                // load.
                                if (settings != null) {
                                    modules.SettingsParameters.parameters = settings.parameters;
                                }
                            } catch (Throwable th) {
                                ExceptionShield.handle(parameters, th);
                            }
                        }
                        if (modules.SettingsParameters.parameters != null) {
                            modules.SettingsParameters.enabled = true;
                        }
                    } catch (Throwable th) {
                        ExceptionShield.handle(modules.SettingsParameters.class, th);
                    }
                }
                return;
            }
            case 17: {
                if (success) {
                    LogCategory category = LogCategory.APP_EVENTS;
                    try {
                        // keeps the JSONException handler below reachable for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        cloudbridge.SettingsCallback callback = new cloudbridge.SettingsCallback(0);
                        // Builds a GET request whose path comes from ReportHelpers.concat of the
                        // settings path and the application id; the response goes to a
                        // SettingsCallback in mode 0.
                        Request request = new Request(null, ReportHelpers.concat("/cloudbridge_settings", Sdk.getApplicationId()), null, RequestMethod.GET, callback);
                        Sdk.isLoggingEnabled(category);
                        request.execute();
                    } catch (JSONException e) {
                        errors.ErrorReporter.report(e);
                        Sdk.isLoggingEnabled(category);
                    }
                }
                return;
            }
            case 18: {
                if (success) {
                    // The flag mirrors the check outcome: true on success and false on failure,
                    // with each write guarded separately.
                    if (!ExceptionShield.isDisabled(switches.FlagHolder.class)) {
                        try {
                            switches.FlagHolder.active.set(true);
                        } catch (Throwable th) {
                            ExceptionShield.handle(switches.FlagHolder.class, th);
                        }
                    }
                } else {
                    if (!ExceptionShield.isDisabled(switches.FlagHolder.class)) {
                        try {
                            switches.FlagHolder.active.set(false);
                        } catch (Throwable th) {
                            ExceptionShield.handle(switches.FlagHolder.class, th);
                        }
                    }
                }
                return;
            }
            case 19: {
                if (success) {
                    // Holding the lock makes the check-and-install of the uncaught handler one
                    // step, so two concurrent successes cannot both install a handler. The new
                    // handler is given the previous default handler.
                    synchronized (crash.UncaughtHandler.LOCK) {
                        if (SdkSettings.isEnabled()) {
                            logging.EventLog.initialize();
                        }
                        if (crash.UncaughtHandler.current != null) {
                            // A repeated call only logs a warning and leaves the installed handler
                            // in place.
                            Log.w("p5.a", "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(crash.UncaughtHandler.current = new crash.UncaughtHandler(previousHandler));
                        }
                    }
                    if (support.FeatureRegistry.isEnabled(support.FeatureFlag.CrashShield)) {
                        ExceptionAnalyzer.enabled = true;
                        if (SdkSettings.isEnabled() && !DataProcessing.isRestricted()) {
                            File directory = ReportHelpers.reportDirectory();
                            File[] files;
                            if (directory == null) {
                                files = new File[0];
                            } else {
                                // listFiles returns null when the path is not a directory or an
                                // I/O error occurs, and both cases are treated as no files.
                                files = directory.listFiles(new FileNameFilter(2));
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList list = new ArrayList();
                            int length = files.length;
                            int index = 0;
                            while (index < length) {
                                File file = files[index];
                                index++;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
                                instruments.InstrumentReport report = new instruments.InstrumentReport(file);
                                // Only files whose report is valid produce a POST. A JSONException
                                // while building one skips just that file.
                                if (report.isValid()) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("crash_shield", report.toString());
                                        // The path is the application id followed by /instruments;
                                        // for example, id 123 gives 123/instruments.
                                        String path = String.format("%s/instruments",
                                                Arrays.copyOf(new Object[]{Sdk.getApplicationId()}, 1));
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
                                        list.add(core.RequestFactory.newPost(null, path, object, new core.ReportCallback(3, report)));
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                            // All requests go out as one batch on the SDK executor. Nothing is
                            // sent when no file produced a request.
                            if (!list.isEmpty()) {
                                core.RequestBatch batch = new core.RequestBatch(list);
                                logging.BatchPreparer.prepare(batch);
                                new BatchTask(batch).executeOnExecutor(Sdk.getExecutor(), new Void[0]);
                            }
                        }
                        // This flag is set only when the CrashShield feature is on, and only after
                        // any pending reports have been queued.
                        ExceptionShield.enabled = true;
                    }
                    support.FeatureRegistry.isEnabled(support.FeatureFlag.ThreadCheck);
                }
                return;
            }
            case 20: {
                if (success) {
                    if (SdkSettings.isEnabled() && !DataProcessing.isRestricted()) {
                        File directory = ReportHelpers.reportDirectory();
                        File[] files;
                        if (directory == null) {
                            files = new File[0];
                        } else {
                            files = directory.listFiles(new FileNameFilter(4));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(files,
                                    "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList list = new ArrayList();
                        int length = files.length;
                        int index = 0;
                        while (index < length) {
                            File file = files[index];
                            index++;
                            reports.ErrorReport report = new reports.ErrorReport(file);
                            // Reports that lack content or a time are left out and are never sent.
                            if (report.content != null && report.time != null) {
                                list.add(report);
                            }
                        }
                        // Sorting with FileAgeComparator in mode 5 happens before the cut below,
                        // so that order decides which reports are kept.
                        kotlin.collections.CollectionsKt.sortWith(list, new FileAgeComparator(5));
                        JSONArray array = new JSONArray();
                        // At most 1000 reports go into the payload, but the callback receives the
                        // full list, including any beyond that limit.
                        for (int i = 0; i < list.size() && i < 1000; i++) {
                            array.put(list.get(i));
                        }
                        ReportHelpers.sendReports("error_reports", array, new core.ReportCallback(4, list));
                    }
                }
                return;
            }
            default: {
                if (success) {
                    Class<polling.PollingStarter> starterClass = polling.PollingStarter.class;
                    // Holding the class monitor keeps the shield check and the start together.
                    // started.getAndSet(true) lets scheduling happen at most once, because every
                    // later call sees true.
                    synchronized (starterClass) {
                        if (!ExceptionShield.isDisabled(starterClass)) {
                            try {
                                if (!polling.PollingStarter.started.getAndSet(true)) {
                                    if (SdkSettings.isEnabled()) {
                                        polling.PollingStarter.prepare();
                                    }
                                    // The interval is the fixed delay in milliseconds, with no
                                    // initial delay. For example, 60000 runs the task at once and
                                    // then a minute after each run ends.
                                    int interval = polling.PollSchedule.interval;
                                    // If scheduling fails, the failure goes to ExceptionShield but
                                    // started stays true, so a later success does not retry.
                                    if (!ExceptionShield.isDisabled(polling.PollSchedule.class)) {
                                        try {
                                            polling.PollSchedule.scheduler.scheduleWithFixedDelay(polling.PollSchedule.task, 0L, interval, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            ExceptionShield.handle(polling.PollSchedule.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                ExceptionShield.handle(starterClass, th);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

}
