/*
 * Persists crash events as numbered files in per-session directories and builds an ordered list of
 * report files from three directories. writeEvent serializes a report to text, writes it under a
 * counter-based name, then trims that session's directory to the limit from the current settings.
 * listReportFiles merges the priority and native report directories, sorts them, then appends the
 * separately sorted plain reports. The static readFile and writeFile helpers do UTF-8 file I/O,
 * and deleteFiles removes a batch of files. The event counter belongs to one instance and is
 * atomic, so concurrent writeEvent calls get distinct file names.
 */
package crash.events;

import android.util.Log;

import common.FileAgeComparator;
import common.SettingsHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import filters.FileNameFilter;

import subscribers.Subscriber;

import encoding.ReportSerializer;

import model.CrashReport;

import serialization.SerializerFactory;

public final class EventRecorder
{
    public static final int MAX_EVENTS = 15;
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final SerializerFactory serializerFactory = new SerializerFactory();

    public static final FileAgeComparator FILE_COMPARATOR = new FileAgeComparator(9);
    public static final FileNameFilter FILE_FILTER = new FileNameFilter(8);

    public final FileStore fileStore;
    public final SettingsHolder settings;
    public final Subscriber sessionsSubscriber;
    /**
     * Next event number; getAndIncrement gives each writeEvent call its own value, starting at 0.
     */
    public final AtomicInteger eventCount = new AtomicInteger(0);

    public EventRecorder(FileStore fileStore, SettingsHolder settings, Subscriber sessionsSubscriber)
    {
        this.fileStore = fileStore;
        this.settings = settings;
        this.sessionsSubscriber = sessionsSubscriber;
    }

    public static void deleteFiles(List<File> eventFiles)
    {
        for (File file: eventFiles) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] bytes = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            while (true) {
                int read = input.read(bytes);
                // read returns -1 at end of stream, which ends the loop; an empty file yields an
                // empty string.
                if (read <= 0)
                    break;
                output.write(bytes, 0, read);
            }
            // Bytes are decoded only after the whole file is collected, so a multi-byte UTF-8
            // character split across two 8 KB reads still decodes correctly.
            return new String(output.toByteArray(), UTF8);
        }
    }

    public static void writeFile(File file, String data) throws IOException {
        // Replaces any existing content of the file.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(data);
        }
    }

    public final ArrayList listReportFiles()
    {
        List<File> priorityReports = FileStore.toList(fileStore.priorityReportsDir.listFiles());
        List<File> nativeReports = FileStore.toList(fileStore.nativeReportsDir.listFiles());

        ArrayList<File> reportFiles = new ArrayList<File>();
        reportFiles.addAll(priorityReports);
        reportFiles.addAll(nativeReports);
        // Priority and native reports are sorted together, while the other reports are sorted on
        // their own and always appended after them.
        Collections.sort(reportFiles, FILE_COMPARATOR);

        List<File> reports = FileStore.toList(this.fileStore.reportsDir.listFiles());
        Collections.sort(reports, FILE_COMPARATOR);

        reportFiles.addAll(reports);
        return reportFiles;
    }

    public final void writeEvent(CrashReport crashReport, String sessionId, boolean highPriority)
    {
        // The retained-event limit is read from the current settings on every call.
        int maxEvents = settings.getSettings().sessionData.maxEvents;

        ReportSerializer serializer = serializerFactory.serializer;

        StringWriter stringWriter = new StringWriter();
        try {
            serializer.encode(crashReport, stringWriter);
        } catch (IOException ignored) {
        }
        String serialized = stringWriter.toString();

        // The counter is per recorder and zero-padded to ten digits, e.g. 7 becomes "0000000007";
        // a high-priority event only adds a "_" suffix.
        int eventNumber = this.eventCount.getAndIncrement();
        String fileName = "event" + String.format(Locale.US, "%010d", eventNumber) + (highPriority? "_" : "");

        File file;
        try {
            file = fileStore.getSessionFile(sessionId, fileName);
            // A failed write is only logged, and the trim below still runs.
            writeFile(file, serialized);
        } catch (IOException exception) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, exception);
        }

        FileNameFilter fileNameFilter = new FileNameFilter(7);
        file = new File(fileStore.sessionsDir, sessionId);
        // mkdirs makes sure the session directory exists before it is listed.
        file.mkdirs();

        // trim the session's event files down to maxEvents
        List<File> list = FileStore.toList(file.listFiles(fileNameFilter));
        Collections.sort(list, new FileAgeComparator(8));

        // Files are deleted from the front of the sorted order until at most maxEvents remain; for
        // example, 18 files with maxEvents 15 deletes the first 3 in sort order, and a maxEvents
        // of 0 deletes them all.
        int count = list.size();
        for (File eventFile : list) {
            if (count <= maxEvents)
                break;
            FileStore.delete(eventFile);
            count--;
        }
    }
}
