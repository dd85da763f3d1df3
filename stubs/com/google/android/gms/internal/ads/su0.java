// Stand-in for the ads SDK's obfuscated future callback: f = success with the result, u = failure.
package com.google.android.gms.internal.ads;

public interface su0 {
    void f(Object result);

    void u(Throwable throwable);
}
