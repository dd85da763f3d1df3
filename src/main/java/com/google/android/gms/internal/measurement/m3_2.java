package com.google.android.gms.internal.measurement;

/**
 * App-wide flags: o = developer mode (key "Developer"), n = the IP location is in China, m = the
 * country the server list pins (the stored "firstCountry").
 */
public final class m3_2 {
    public static boolean o;
    public static boolean n;
    public static String m;
}
