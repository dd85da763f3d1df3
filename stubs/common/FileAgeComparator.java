// Stand-in for Crashlytics' file orders: kind 8 puts event files oldest first (by name, ignoring
// the priority suffix "_"); any other kind puts report files newest first (by name).
package common;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator<File> {
    private final int kind;

    public FileAgeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        if (kind == 8) {
            return eventName(first).compareTo(eventName(second));
        }
        return second.getName().compareTo(first.getName());
    }

    private static String eventName(File file) {
        String name = file.getName();
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }
}
