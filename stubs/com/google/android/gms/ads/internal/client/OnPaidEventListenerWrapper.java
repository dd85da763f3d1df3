// Stand-in for Google Mobile Ads' internal wrapper of an OnPaidEventListener.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.OnPaidEventListener;

public final class OnPaidEventListenerWrapper {
    public final OnPaidEventListener listener;

    public OnPaidEventListenerWrapper(OnPaidEventListener listener) {
        this.listener = listener;
    }
}
