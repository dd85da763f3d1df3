package com.google.android.gms.internal.measurement;

/**
 * App-wide flags: o = developer mode (key "Developer"), n = the IP location is in China, m = the
 * country the server list pins (the stored "firstCountry").
 */
public final class m3_2 {
    public static boolean o;
    public static boolean n;
    public static String m;

    /**
     * LottieAnimation in the compiled form the connecting page calls: the composition, the
     * modifier, the speed and the number of iterations are used; the rest are the defaults.
     */
    public static void b(Object composition, androidx.compose.ui.Modifier modifier, boolean isPlaying, boolean restartOnPlay,
                         float speed, int iterations, boolean a, boolean b, boolean c, int d, boolean e, boolean f,
                         Object g, Object h, boolean i, Object j, int k, androidx.compose.runtime.Composer composer,
                         int changed, int changed1, int mask) {
        e5.l_2.play(composition, modifier, speed, iterations, composer);
    }
}
