/*
 * Loads ads into a fixed array of slots, one per place index, and shows them on request.
 * Configuration comes from placeAdsList, which reloadPlaceAds rebuilds. loadAllPlaces and
 * loadAdsForPlace start loads, and loadSourceAd walks a place's source ads in order, handing each
 * interstitial, native or app-open request to a callback that receives the slot's AdState. showAd
 * picks a ready slot, shows it, then empties and reloads that slot. reportAdState counts stages
 * past 1 per day and clears adsEnabled at three, which stops both loading and showing.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.FeatureSwitch;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;
import config.AppFlags;
import com.dorrora.svpn.bean.AppDisposeBean;
import com.dorrora.svpn.bean.PlaceAds;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.bean.SourceAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderDelegate;
import adclient.AdLoaderBuilderTask;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.NoOpAdLoader;
import adclient.NoOpAdLoaderStub;
import adload.LoadRequest;
import adload.NativeAdLoader;
import adrequest.LoadTask;
import adrequest.RequestBuilder;
import adsclient.FlagRegistry;
import adsutil.AdsLog;
import analytics.AnalyticsTracker;
import nav.NavigationHelper;
import kotlin.collections.ArraysKt;
import util.AppState;
import config.AdPlaces;
import config.RegionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import config.ConfigStore;
import report.ReportParams;
import kotlin.text.StringsKt;
import threading.Preconditions;
import widget.NativeAdContainer;

public final class AdManager {

    public static final String TAG = AdManager.class.getSimpleName();
    /**
     * Indexed by Place.index; null means nothing loaded or in flight. With nine entries, every
     * place index must be below 9.
     */
    public static final AdState[] adSlots = new AdState[9];
    /**
     * Configured places in config order; loads and lookups match entries by getAdvPlace against
     * Place.name.
     */
    public static final ArrayList<PlaceAds> placeAdsList = new ArrayList<>();

    public static String referrerUrl = "";
    /**
     * Set by reloadPlaceAds; while false only the three full-screen places stay configured.
     */
    public static boolean nativeEnabled = true;
    /**
     * Gates both loadAdsForPlace and showAd; reportAdState clears it once the day's count reaches
     * three.
     */
    public static boolean adsEnabled = true;
    /**
     * Per-day counter, keyed by the yyyy-MM-dd string from AppUtils.getCurrentDate.
     */
    public static DayAdClick adClicks = new DayAdClick(AppUtils.getCurrentDate());

    public static void loadAllPlaces() {
        long currentTimeMillis = System.currentTimeMillis();
        for (PlaceAds placeAds : placeAdsList) {
            Place place = null;
            if (TextUtils.equals(placeAds.getAdvPlace(), AdPlaces.fullScreenPrimary.name)) {
                place = AdPlaces.fullScreenPrimary;
            } else if (TextUtils.equals(placeAds.getAdvPlace(), AdPlaces.nativePrimary.name)) {
                place = AdPlaces.nativePrimary;
            } else if (TextUtils.equals(placeAds.getAdvPlace(), AdPlaces.fullScreenSecondary.name)) {
                place = AdPlaces.fullScreenSecondary;
            } else if (TextUtils.equals(placeAds.getAdvPlace(), AdPlaces.fullScreenTertiary.name)) {
                place = AdPlaces.fullScreenTertiary;
            } else if (TextUtils.equals(placeAds.getAdvPlace(), AdPlaces.nativeSecondary.name)) {
                place = AdPlaces.nativeSecondary;
            }
            // Only the five named places are recognised and other entries are skipped. A slot is
            // loaded when empty or past expiresAt; a live slot, loading or ready, is left alone.
            if (place != null) {
                AdState adState = adSlots[place.index];
                if (adState == null) {
                    loadAdsForPlace(place, placeAds);
                } else if (currentTimeMillis > adState.expiresAt) {
                    // Clearing first makes loadSourceAd build a fresh AdState with a new expiry
                    // instead of reusing the expired one.
                    adSlots[adState.place.index] = null;
                    loadAdsForPlace(place, placeAds);
                }
            }
        }
    }

    public static void loadAdsForPlace(Place place, PlaceAds placeAds) {
        String ip;
        List<SourceAd> sourceAdList;
        if (!adsEnabled) {
            return;
        }
        // Regions flagged by LocationHandler load with an empty ip. Elsewhere a load needs a
        // selected server and a connected VPN, and that server's address is passed on to the
        // callbacks.
        if (RegionState.loadWithoutVpn) {
            ip = "";
        } else {
            ServiceListBean serverBean = NavigationHelper.getVpnController().selectedServer.getValue();
            if (serverBean == null) {
                return;
            }
            if (!VpnController.isConnected()) {
                return;
            }
            ip = serverBean.getIpAddress();
        }
        // The assignment inside the condition reads the source list once; a place without one
        // loads nothing.
        if (placeAds == null || (sourceAdList = placeAds.getSourceAdList()) == null) {
            return;
        }
        loadSourceAd(place, sourceAdList, 0, ip);
    }

    public static void loadSourceAd(Place place, List<SourceAd> list, int index, String ip) {
        // Past the last source the slot is emptied, so the next loadAllPlaces or showAd tries the
        // place again.
        if (index >= list.size()) {
            adSlots[place.index] = null;
            return;
        }
        // An existing AdState is reused across waterfall steps and keeps its original expiry.
        AdState adState = adSlots[place.index];
        if (adState == null) {
            // The slot expires one hour after it was first filled
            adState = new AdState(place, System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS);
        }
        adSlots[place.index] = adState;
        SourceAd sourceAd = list.get(index);
        String adUnit = sourceAd.getAdv_unit() == null ? "" : sourceAd.getAdv_unit();
        // A null or empty unit is skipped by recursing to the next index; the recursion depth is
        // at most the list size.
        if (TextUtils.isEmpty(adUnit)) {
            loadSourceAd(place, list, index + 1, ip);
            return;
        }
        String name = place.name;
        reportAdState(0, adUnit, name, null);
        Log.d(TAG, "load " + name + " adUnit=" + adUnit + " type=" + sourceAd.getAdv_type());
        Bundle bundle = new Bundle();
        bundle.putString("place", name);
        bundle.putString("placeId", adUnit);
        String placeType = sourceAd.getAdv_type();
        if (placeType == null) {
            placeType = "unknown";
        }
        bundle.putString("placeType", placeType);
        AnalyticsTracker.getInstance().logEvent(bundle, "eventLoad");
        // The weight is kept with the slot; showAd prefers the ready slot with the highest weight.
        adState.weight = sourceAd.getAdv_weight();
        // Three types are handled: int goes to InterstitialAd, nav to the native loader, open to
        // the app-open loader. Any other type falls through to the next source.
        if (TextUtils.equals(sourceAd.getAdv_type(), "int")) {
            LoadRequest request = new LoadRequest(new RequestBuilder());
            InterstitialAd.load(NavigationHelper.getContext(), adUnit, request,
                    new InterstitialLoadCallback(index, sourceAd, place, adState, adUnit, ip, list));
            return;
        }
        if (TextUtils.equals(sourceAd.getAdv_type(), "nav")) {
            // One holder, starting as admob, is passed to both the loaded handler and the load
            // callback, so both read the same network name.
            final Ref.ObjectRef netWorkName = new Ref.ObjectRef();
            netWorkName.element = "admob";
            Context context = NavigationHelper.getContext();
            ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdLoaderBuilderDelegate builderDelegate = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientFactory, context, adUnit, adapterCreator).create(context, false);
            AdLoadedHandler loadedHandler = new AdLoadedHandler(netWorkName, place, adUnit, sourceAd, adState, ip);
            try {
                // A RemoteException while wiring listeners is only logged; the load still goes
                // ahead.
                builderDelegate.addNativeAdListener(new OnNativeAdLoadedListenerWrapper(1, loadedHandler));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to add google native ad listener", e);
            }
            NativeAdLoadCallback nativeAdLoadCallback = new NativeAdLoadCallback(place, adUnit, sourceAd, list, index, ip, netWorkName);
            try {
                builderDelegate.setAdListener(new AdListenerWrapper(nativeAdLoadCallback));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to set AdListener.", e);
            }
            NativeAdLoader adLoader;
            try {
                adLoader = new NativeAdLoader(context, builderDelegate.build());
            } catch (RemoteException e) {
                AdsLog.error("Failed to build AdLoader.", e);
                adLoader = new NativeAdLoader(context, new NoOpAdLoader(new NoOpAdLoaderStub()));
            }
            adLoader.load(new LoadRequest(new RequestBuilder()));
        } else {
            if (TextUtils.equals(sourceAd.getAdv_type(), "open")) {
                LoadRequest request = new LoadRequest(new RequestBuilder());
                Context context = NavigationHelper.getContext();
                OpenAdLoadCallback openAdLoadCallback = new OpenAdLoadCallback(index, sourceAd, place, adState, adUnit, ip, list);
                // The main-thread precondition runs before either branch, so open-ad loads are
                // expected to start on the UI thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Flags.load(context);
                // Only when both the feature switch and the flag are true is the load moved to the
                // secondary executor; otherwise AppOpenAdLoader loads directly.
                if ((Boolean) FeatureSwitch.APP_OPEN_LOAD_IN_BACKGROUND.value()) {
                    Flag flag = Flags.APP_OPEN_LOAD_ON_BG_THREAD;
                    if ((Boolean) FlagRegistry.instance.flagReader.getValue(flag)) {
                        AdsExecutors.SECONDARY.execute(new LoadTask(context, adUnit, request, openAdLoadCallback, 4, 0));
                        return;
                    }
                }
                new AppOpenAdLoader(context, adUnit, request.requestParcel, 3, openAdLoadCallback).load();
                return;
            }
            loadSourceAd(place, list, index + 1, ip);
        }
    }

    /**
     * Stage 0 is reported when a load starts; stages other than 0 and 1 also count against
     * adClicks. Example: times at 2, one more counted stage makes it 3 and turns ads off.
     */
    public static void reportAdState(int stage, String adUnit, String place, String netWork) {
        String eventToken;
        switch (stage) {
            case 0:
                eventToken = "YOUR_EVENT_TOKEN_1";
                break;
            case 1:
                eventToken = "YOUR_EVENT_TOKEN_2";
                break;
            default:
                // Every further stage counts toward the daily limit; loading stops after three
                if (!TextUtils.equals(adClicks.day, AppUtils.getCurrentDate())) {
                    adClicks = new DayAdClick(AppUtils.getCurrentDate());
                }
                adsEnabled = ++adClicks.times >= 3 ? false : true;
                // Kept for the day, so a restart (VpnApp) keeps counting from here.
                AppUtils.getKvStore().encode("adClickInfo", SerializerHolder.moshi.adapter(DayAdClick.class).toJson(adClicks));
                eventToken = "YOUR_EVENT_TOKEN_3";
                break;
        }
        // Every stage, counted or not, is logged with the unit, place and network.
        AppState.logEvent(eventToken, new ReportParams(adUnit, place, netWork, 9));
    }

    /**
     * Shows the place's own ready ad or a ready ad of an accepted type with higher weight from
     * any slot. Disabled ads or an unconfigured place lead to onFail.
     */
    public static void showAd(final Place place, AdContainer adContainer) {
        AppState.logEvent("YOUR_EVENT_TOKEN_4", null, 2);
        final String name = place.name;
        PlaceAds placeAds = null;
        // While ads are disabled, placeAds stays null, so the request fails at once.
        if (adsEnabled) {
            Iterator<PlaceAds> it = placeAdsList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PlaceAds entry = it.next();
                if (TextUtils.equals(name, entry.getAdvPlace())) {
                    placeAds = entry;
                    break;
                }
            }
        }
        Function0 onFail = adContainer.onFailCallback;
        // onFail is optional; a container without it gets no signal.
        if (placeAds == null) {
            if (onFail == null) {
                return;
            }
            onFail.invoke();
            return;
        }
        AdState adState = adSlots[place.index];
        // An empty own slot starts a load but cannot be shown this time. A slot that is still
        // loading is dropped from the choice.
        if (adState == null) {
            loadAdsForPlace(place, placeAds);
        } else if (adState.isLoading) {
            adState = null;
        }
        int length = adSlots.length;
        // Scans every slot for a ready ad whose type the place accepts; a candidate replaces the
        // current pick only with a strictly higher weight. Example: own ready ad at weight 5 and
        // another slot ready at weight 7 with an accepted type, so the other is shown; at weight 5
        // the own ad stays.
        for (int i = 0; i < length; i++) {
            AdState candidate = adSlots[i];
            if (candidate != null && !candidate.isLoading) {
                String adType = candidate.adType;
                if (ArraysKt.contains(place.adapters, adType)
                        && (adState == null || candidate.weight > adState.weight)) {
                    adState = candidate;
                }
            }
        }
        if (adState != null) {
            Place adPlace = adState.place;
            Log.d(TAG, name + " use " + adPlace.name + " ad " + adState.adType);
            // The callbacks go on the chosen state, whichever place it came from, and report back
            // to this container.
            adState.onCloseCallback = new AdDismissAction(adContainer, 0);
            adState.onShowCallback = new AdDismissAction(adContainer, 1);
            if (!adState.isLoading) {
                Function1 showInActivity = adState.showInActivity;
                Activity activity;
                // Activity display is preferred. The view path is used only when there is no
                // activity or no showInActivity, and nothing is shown when neither fits.
                if (showInActivity != null && (activity = adContainer.activity) != null) {
                    showInActivity.invoke(activity);
                } else {
                    Function1 showInView = adState.showInView;
                    if (showInView != null) {
                        NativeAdContainer adView = adContainer.adView;
                        if (adView != null) {
                            showInView.invoke(adView);
                        }
                    }
                }
            }
            // The used slot is freed and its own place reloaded, so a borrowed ad is replaced in
            // the lending place, not in the requesting one.
            adSlots[adPlace.index] = null;
            loadAdsForPlace(adPlace, placeAdsOf(adPlace));
            return;
        }
        if (onFail == null) {
            return;
        }
        onFail.invoke();
    }

    /** The configured entry of a place, or null when placeAdsList has none. */
    public static PlaceAds placeAdsOf(Place place) {
        for (PlaceAds placeAds : placeAdsList) {
            if (TextUtils.equals(place.name, placeAds.getAdvPlace())) {
                return placeAds;
            }
        }
        return null;
    }

    /**
     * Rebuilds placeAdsList from ConfigStore.appDispose. Organic installs and zh locales get
     * nativeEnabled false, others the negation of the NativeTag value; when AppFlags.developerMode is set, the
     * previous value is kept.
     */
    public static void reloadPlaceAds() {
        // Cleared first, so each call replaces the configured places instead of adding to them.
        placeAdsList.clear();
        if (!AppFlags.developerMode) {
            // Organic means no referrer at all or one containing utm_medium=organic.
            boolean organic = TextUtils.isEmpty(referrerUrl) || StringsKt.contains(referrerUrl, "utm_medium=organic", false);
            nativeEnabled = !(organic || kotlin.jvm.internal.Intrinsics.areEqual(Locale.getDefault().getLanguage(), "zh") ? true : AppUtils.getKvStore().decodeBool("NativeTag"));
        }
        if (nativeEnabled) {
            AppDisposeBean appDispose = ConfigStore.appDispose;
            List<PlaceAds> placeAds = appDispose == null ? null : appDispose.getPlaceAds();
            // A missing config or place list yields an empty list, leaving no places configured.
            if (placeAds == null) {
                placeAds = new ArrayList<>();
            }
            placeAdsList.addAll(placeAds);
            return;
        }
        AppDisposeBean appDispose2 = ConfigStore.appDispose;
        List<PlaceAds> placeAds2 = appDispose2 == null ? null : appDispose2.getPlaceAds();
        if (placeAds2 == null) {
            placeAds2 = new ArrayList<>();
        }
        // Only fullScreenPrimary, fullScreenSecondary and fullScreenTertiary survive here, which
        // drops the native places.
        for (PlaceAds placeAds3 : placeAds2) {
            if (TextUtils.equals(placeAds3.getAdvPlace(), AdPlaces.fullScreenSecondary.name) || TextUtils.equals(placeAds3.getAdvPlace(), AdPlaces.fullScreenTertiary.name) || TextUtils.equals(placeAds3.getAdvPlace(), AdPlaces.fullScreenPrimary.name)) {
                placeAdsList.add(placeAds3);
            }
        }
    }

    public static final void sendLoadErrorEvent(String place, String placeId, final String adType, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("place", place);
        bundle.putString("placeId", placeId);
        // A null adType is reported as unknown, as in the other two senders.
        bundle.putString("placeType", adType == null ? "unknown" : adType);
        bundle.putString("msg", msg);
        AnalyticsTracker.getInstance().logEvent(bundle, "eventLoadError");
    }

    public static void sendLoadSuccessEvent(String place, String placeId, String adType) {
        Bundle bundle = new Bundle();
        bundle.putString("place", place);
        bundle.putString("placeId", placeId);
        bundle.putString("placeType", adType == null ? "unknown" : adType);
        AnalyticsTracker.getInstance().logEvent(bundle, "eventLoadSuccess");
    }

    public static final void sendShowEvent(String place, String placeId, String adType) {
        Bundle bundle = new Bundle();
        bundle.putString("place", place);
        bundle.putString("placeId", placeId);
        bundle.putString("placeType", adType == null ? "unknown" : adType);
        AnalyticsTracker.getInstance().logEvent(bundle, "eventShow");
    }
}
