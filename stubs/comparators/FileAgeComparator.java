// Stand-in for the Facebook SDK's error-report order: newest first.
package comparators;

import java.util.Comparator;

import reports.ErrorReport;

public final class FileAgeComparator implements Comparator<Object> {
    public FileAgeComparator(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((ErrorReport) second).time.compareTo(((ErrorReport) first).time);
    }
}
