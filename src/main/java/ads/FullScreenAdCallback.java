/*
 * Full-screen content callback shared by interstitial (kind 0) and app-open (any other kind) ads.
 * It forwards show events to onShowCallback, and dismiss or failed-show events to onCloseCallback,
 * on the place's AdState. It logs impressions by kind and reports clicks as state 2. The callbacks
 * are read from adState when each event fires, not copied at construction, so callbacks set on the
 * AdState after loading still take effect.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0: 插屏广告, 其他: 开屏广告
    public final int kind;
    public final String adUnit;
    public final Place place;
    /**
     * Mediation adapter class name captured at load time, possibly empty; it is used only in click
     * reports.
     */
    public final String netWork;
    public final AdState adState;

    public FullScreenAdCallback(String adUnit, Place place, String netWork, AdState adState, int kind) {
        this.kind = kind;
        this.adUnit = adUnit;
        this.place = place;
        this.netWork = netWork;
        this.adState = adState;
    }

    /**
     * A dismissal and a failed show both run onCloseCallback, so an ad error ends the same way as
     * a close.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Both kinds run identical code here; kind only changes the text of the impression log.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.adState.onCloseCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                Function0 function02 = this.adState.onCloseCallback;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The AdError is neither logged nor reported; only the close callback runs.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.adState.onCloseCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                Function0 function02 = this.adState.onCloseCallback;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        // Kind 0 logs as IntAd and any other kind as OpenAd; nothing is reported for impressions.
        switch (this.kind) {
            case 0:
                Log.d(AdManager.TAG, "IntAd Impression");
                break;
            default:
                Log.d(AdManager.TAG, "OpenAd Impression");
                break;
        }
    }

    /**
     * Runs onShowCallback when one is set; a null callback is skipped.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.adState.onShowCallback;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                Function0 function02 = this.adState.onShowCallback;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
        }
    }

    /**
     * Reports state 2 with the network name captured at load time.
     * NativeAdLoadCallback.onAdClicked uses the same code.
     */
    @Override
    public final void onAdClicked() {
        String adUnit = this.adUnit;
        Place place = this.place;
        String netWork = this.netWork;
        switch (this.kind) {
            case 0:
                // The netWork field is used as captured, so a click after a failed name lookup
                // reports an empty network name.
                AdManager.reportAdState(2, adUnit, place.name, netWork);
                break;
            default:
                AdManager.reportAdState(2, adUnit, place.name, netWork);
                break;
        }
    }
}
