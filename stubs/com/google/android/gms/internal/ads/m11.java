// Stand-in for the ads SDK's obfuscated connection callbacks: U = suspended with a cause, W = connected.
package com.google.android.gms.internal.ads;

public interface m11 {
    void U(int cause);

    void W();
}
