// Stand-in for Google Mobile Ads' background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor PRIMARY = Executors.newCachedThreadPool();
    public static final Executor SECONDARY = Executors.newCachedThreadPool();
}
