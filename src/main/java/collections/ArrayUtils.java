package collections;

import java.util.ArrayList;

/** Kotlin's Array.filterNotNull for the Java library code. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
