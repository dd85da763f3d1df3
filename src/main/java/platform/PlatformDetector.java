package platform;

/** Whether the code runs on an Android runtime (Dalvik/ART). */
public final class PlatformDetector {
    public static final boolean isAndroid = "Dalvik".equals(System.getProperty("java.vm.name"));

    private PlatformDetector() {
    }
}
