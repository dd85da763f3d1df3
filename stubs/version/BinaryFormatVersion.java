// Stand-in for kotlin-reflect's JvmMetadataVersion: the metadata format version of a class file,
// printed as its numbers joined by dots.
package version;

public final class BinaryFormatVersion {
    private final int[] numbers;

    public BinaryFormatVersion(int... numbers) {
        this.numbers = numbers;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int number : numbers) {
            text.append(text.length() == 0 ? "" : ".").append(number);
        }
        return text.length() == 0 ? "unknown" : text.toString();
    }
}
