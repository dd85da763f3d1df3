/*
 * Static helpers shared by the ad and VPN code: a lazily created MMKV store, today's date string,
 * a network check, intents for links, mail and the store page, and the VPN permission test.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.VpnService;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppUtils {

  /**
   * Created on the first getKvStore call, so MMKV must be initialised before then.
   */
  public static final Lazy<MMKV> kvStore = LazyKt.lazy(MMKV::defaultMMKV);

  public static String getCurrentDate() {
    // A new formatter on each call means no SimpleDateFormat is shared between threads; the date
    // uses the device's default time zone.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    return simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
  }

  public static MMKV getKvStore() {
    return kvStore.getValue();
  }

  /**
   * No active network, or one without internet capability, gives false, while any exception
   * leaves the result true.
   */
  public static boolean isNetworkAvailable(Context context) {
    boolean available = true;
    try {
      Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
      ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
      // A missing ConnectivityManager leaves the capabilities null, which gives false.
      Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
      NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
      if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        return available;
      }
      available = false;
    } catch (Exception ignored) {
    }
    return available;
  }

  public static void openUrl(Context context, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // Starting only when some activity resolves the intent avoids ActivityNotFoundException when
    // no app handles it.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    }
  }

  public static void sendFeedbackEmail(Context context) {
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:".concat("support@vpn-app.example")));
    // The same resolve check applies to the mailto intent.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    }
  }

  public static void putKvString(String key, String value) {
    getKvStore().encode(key, value);
  }

  /** Opens the app's store page. */
  public static void rateApp(Context context) {
    // The market scheme needs a store app; without one, openUrl starts nothing.
    openUrl(context, "market://details?id=" + context.getPackageName());
  }

  /** True when the VPN permission is already granted (nothing left to ask the user). */
  public static boolean isVpnPrepared(Context context) {
    return VpnService.prepare(context) == null;
  }
}
