package platform;

/** Whether the Conscrypt security provider is on the class path. */
public final class ProviderDetector {
    public static final boolean isAvailable = found();

    private ProviderDetector() {
    }

    private static boolean found() {
        try {
            Class.forName("org.conscrypt.Conscrypt");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
