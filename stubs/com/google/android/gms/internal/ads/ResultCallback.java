// Stand-in for the ads SDK's future callback: onResult = success with the result, onError = failure.
package com.google.android.gms.internal.ads;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable throwable);
}
