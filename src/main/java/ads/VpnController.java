/*
 * Controls the VPN through a static instance that holds the selected server as LiveData, a list of
 * state callbacks and the current profile. applySelectedService turns the selected ServiceListBean
 * into that profile, registers it in ProfileRegistry, resets the VPN log, reads the profile back
 * and runs a chain of configuration checks. Only when the checks yield no_error_found does it
 * start OpenVPNService in the foreground. Permission takes two steps: requestVpnPermission stores
 * a callback and opens the system consent screen, and onActivityResult runs it after RESULT_OK.
 * refresh and handleConnected push integer state indices to the callbacks.
 */
package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.VpnService;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.secureline.vpnprivacy2023.R;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.core.VpnEngineCallbackObserver;

import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import kotlin.jvm.functions.Function0;
import nav.NavigationHelper;
import permission.PermissionCallbackHolder;
import progressState.ModeComparator;
import shared.AppSettings;
import vpn.service.ConnectionStatus;
import vpn.ProfileRegistry;
import vpn.VpnConnection;
import vpn.service.VpnStatus;
import vpnprofile.VpnProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class VpnController {
    /**
     * The next field reads this during class initialisation, so ProviderFactory.CONTROLLER runs as
     * soon as VpnController is first loaded.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(ProviderFactory.CONTROLLER);
    public static final VpnController instance = (VpnController) lazyInstance.getValue();
    public final Lazy mainHandler;
    /**
     * addCallback appends without checking for duplicates, so a callback added twice is notified
     * twice by refresh and handleConnected.
     */
    public final ArrayList<VpnCallback> callbacks;
    /**
     * This must be set before applySelectedService. While it is null, that method reads the
     * selection and does nothing else.
     */
    public VpnProfile currentProfile;
    /**
     * PingAllTask sets this with postValue, but applySelectedService reads it with getValue, so a
     * value posted but not yet delivered on the main thread is not seen.
     */
    public final MutableLiveData<ServiceListBean> selectedServer;

    public VpnController() {
        this.callbacks = new ArrayList<>();

        selectedServer = new MutableLiveData<>();
        this.mainHandler = LazyKt.lazy(ProviderFactory.MAIN_HANDLER);
    }

    public static String formatByteCount(Context context, long bytes) {
        String s = OpenVPNService.humanReadableByteCount(bytes, true, context.getResources());
        Intrinsics.checkNotNullExpressionValue(s, "humanReadableByteCount(r\u2026e,true,context.resources)");
        return s;
    }

    public static void requestVpnPermission(Activity activity, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // VpnService.prepare returns null once consent has been given, and the callback then
            // runs at once. Otherwise the consent intent is launched with request code 70, which
            // onActivityResult checks for.
            Intent intent = VpnService.prepare(activity);
            if (intent != null) {
                // The callback is stored before launching so onActivityResult can find it. A
                // second request made before the result arrives replaces the first callback.
                PermissionCallbackHolder.pending = callback;
                activity.startActivityForResult(intent, 70);
            } else {
                callback.invoke();
            }
        } catch (ActivityNotFoundException e) {
            // If the launch fails, the callback has already been stored but is not run, and the
            // error only goes to the VpnStatus log.
            VpnStatus.logError(R.string.no_vpn_support_image);
        }
    }

    public static boolean isConnected() {
        ConnectionStatus level = VpnStatus.lastLevel;
        Intrinsics.checkNotNullExpressionValue(level, "getLastLevel()");
        return level == ConnectionStatus.LEVEL_CONNECTED;
    }

    // True while no tunnel is up: the last level is either auth failed or not connected.
    public static boolean isDisconnected() {
        ConnectionStatus level = VpnStatus.lastLevel;
        return !(level != ConnectionStatus.LEVEL_AUTH_FAILED && level != ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    /**
     * Handles only request code 70, the consent request started in requestVpnPermission; a result
     * code other than RESULT_OK and RESULT_CANCELED is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 70) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling records LEVEL_NOTCONNECTED, so isDisconnected() returns true
                    // afterwards.
                    VpnStatus.updateStateString(
                            "USER_VPN_PERMISSION_CANCELLED", "",
                            R.string.state_user_vpn_permission_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED
                    );
                    VpnStatus.logError(R.string.nought_alwayson_warning);
                }
            } else {
                Function0 callback = PermissionCallbackHolder.pending;
                if (callback != null) {
                    callback.invoke();
                }
                // The callback is cleared only after a successful result, so a later consent
                // cannot run it twice. After a cancel it stays stored.
                PermissionCallbackHolder.pending = null;
            }
        }
    }

    /**
     * Any Throwable from starting the service is caught and dropped, so callers never see a
     * failure.
     */
    public static void disconnectVpn(Context context) {
        try {
            context.startService(new Intent(context, DisconnectVPN.class));
        } catch (Throwable e) {
            // createFailure only wraps the throwable, and its return value is discarded.
            ResultKt.createFailure(e);
        }
    }

    // Maps the ordinal of a connection level to a UI state index.
    public static int levelToStateIndex(ConnectionStatus level) {
        int ordinal = level.ordinal();
        // Tracing the branches: ordinal 0 gives 2, ordinal 5 gives 0, ordinal 9 gives 1 and every
        // other ordinal gives 3. The result depends on ConnectionStatus declaration order, so
        // reordering that enum changes the indices.
        return ordinal != 0 ? ordinal != 5 ? ordinal != 9 ? 3 : 1 : 0 : 2;
    }

    public final void addCallback(LifecycleOwner owner, VpnCallback callback) {
        if (owner != null) {
            // With an owner, a VpnEngineCallbackObserver holding this controller and the callback
            // is attached to the owner's lifecycle. With null, the callback is only added to the
            // list.
            owner.getLifecycle().addObserver(new VpnEngineCallbackObserver(this, callback));
        }
        callbacks.add(callback);
    }

    /**
     * For a tunnel that is already up: every callback gets the requested state (3) at once, and
     * refresh() later hands them the current one.
     */
    public final void handleConnected(Context context) {
        for (VpnCallback callback : callbacks) {
            callback.onStateChanged(3, null);
        }
    }

    // Hands every callback the state index of the last connection level.
    public final void refresh() {
        // lastLevel is read once, so every callback gets the same index even if the level changes
        // during the loop.
        int state = levelToStateIndex(VpnStatus.lastLevel);
        for (VpnCallback callback : callbacks) {
            callback.onStateChanged(state, null);
        }
    }

    public final void applySelectedService() {
        // With no selection the method returns without touching the profile, the registry or the
        // log.
        ServiceListBean service = selectedServer.getValue();
        if (service != null) {
            VpnProfile profile = this.currentProfile;
            VpnProfile storedProfile = null;
            if (profile != null) {
                profile.name = service.getName();
                profile.tlsRemoteEnabled = false;
                profile.title = service.getName();
                // An empty user name means no credentials: certificates only, with blank user and
                // password. Otherwise the server's user name and password go with the certificates.
                if (service.getUserName().length() == 0) {
                    profile.authType = VpnProfile.TYPE_CERTIFICATES;
                    profile.username = "";
                    profile.password = "";
                } else {
                    profile.authType = VpnProfile.TYPE_USERPASS_CERTIFICATES;
                    profile.username = service.getUserName();
                    profile.password = service.getPwd();
                }
                if (AppSettings.excludeOwnApp) {
                    profile.appsDisallowed = true;
                    profile.appPackages.add("com.secureline.vpnprivacy2023");
                } else {
                    // With the setting off, the package list is emptied, but appsDisallowed keeps
                    // whatever value it had before.
                    profile.appPackages.clear();
                }
                String host = service.getHost();
                // The remote port string is a comma-separated list of proto:port entries. For
                // example, "udp:1194,tcp:443" yields two connections on the same host.
                List ports = StringsKt.split(service.getRemotePort(), new String[]{","}, false, 0);
                VpnConnection[] connections = {};
                if (!ports.isEmpty()) {
                    ArrayList connectionList = new ArrayList();
                    Iterator it = ports.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String entry = (String) it.next();
                        int length = entry.length();
                        // Empty pieces, such as the one after a trailing comma, are skipped.
                        boolean notEmpty = length > 0;
                        if (notEmpty) {
                            List parts = StringsKt.split(entry, new String[]{":"}, false, 0);
                            // Entries without exactly one colon, such as "443" or "udp:1:2", are
                            // dropped without notice.
                            if (parts.size() == 2) {
                                VpnConnection connection = new VpnConnection();
                                connection.serverName = host;
                                // Only the exact text "udp" sets useUdp. "tcp", "UDP" or anything
                                // else leaves it false.
                                connection.useUdp = Intrinsics.areEqual(parts.get(0), "udp");
                                connection.serverPort = (String) parts.get(1);
                                connectionList.add(connection);
                            }
                        }
                    }
                    // Sorting with ModeComparator(3) runs only when there are at least two
                    // connections to order.
                    if (connectionList.size() > 1) {
                        CollectionsKt.sortWith(connectionList, new ModeComparator(3));
                    }
                    // If no entry parses, connections is an empty array, and the checks below then
                    // end with remote_no_server_selected.
                    connections = (VpnConnection[]) connectionList.toArray(new VpnConnection[0]);
                }
                profile.connections = connections;

            }
            if (profile != null) {
                Context context = NavigationHelper.getContext();
                ProfileRegistry registry;
                // The inner lock on the same class is re-entrant, so it adds nothing to the outer
                // one. The registry is created on first use.
                synchronized (ProfileRegistry.class) {
                    synchronized (ProfileRegistry.class) {
                        if (ProfileRegistry.instance == null) {
                            ProfileRegistry.instance = new ProfileRegistry();
                        }
                    }
                    registry = ProfileRegistry.instance;
                }
                synchronized (registry) {
                    // Entries are keyed by the UUID string, so applying again with the same
                    // profile replaces the stored entry.
                    registry.profiles.put(profile.uuid.toString(), profile);
                }
                String uuid = profile.uuid.toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "profile.uuid.toString()");
                synchronized (VpnStatus.class) {
                    // The log buffer is cleared and startup info written on every attempt, even
                    // when the checks below later reject the profile.
                    VpnStatus.logBuffer.clear();
                    VpnStatus.logStartupInfo();
                    Handler handler = VpnStatus.logFileHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(100);
                    }
                }
                synchronized (ProfileRegistry.class) {
                    if (ProfileRegistry.instance == null) {
                        ProfileRegistry.instance = new ProfileRegistry();
                    }
                }
                ProfileRegistry currentRegistry = ProfileRegistry.instance;
                if (currentRegistry != null) {
                    // The profile is read back by UUID, and the checks and the service start use
                    // this stored copy rather than the local variable.
                    storedProfile = currentRegistry.profiles.get(uuid);
                }
                Intrinsics.checkNotNullExpressionValue(storedProfile, "profile");
                // Every path through the labeled block assigns errorId: each branch either sets it
                // and breaks out, or sets it and falls through to the end.
                int errorId;
                int type = storedProfile.authType;
                // Profile check; errorId stays no_error_found when the profile can be started.
                validation:
                {
                    // Keystore and external-app profiles fail here with no_keystore_cert_selected.
                    if (!(type == VpnProfile.TYPE_KEYSTORE || type == VpnProfile.TYPE_USERPASS_KEYSTORE || type == VpnProfile.TYPE_EXTERNAL_APP)) {
                        // Certificate profiles need a CA certificate unless ignoreMissingCa is set.
                        if (!(type == VpnProfile.TYPE_CERTIFICATES || type == VpnProfile.TYPE_USERPASS_CERTIFICATES) || !TextUtils.isEmpty(storedProfile.caCertificate)
                                || storedProfile.ignoreMissingCa) {
                            // A profile with tlsRemoteEnabled under X509_VERIFY_TLSREMOTE fails
                            // with deprecated_tls_remote. Profiles built above always have
                            // tlsRemoteEnabled false.
                            if (!storedProfile.tlsRemoteEnabled || storedProfile.tlsRemoteMode != VpnProfile.X509_VERIFY_TLSREMOTE) {
                                // A static IPv4 address is required when addresses are not pulled,
                                // or for a static-key profile; it must parse.
                                if (!storedProfile.pullIpv4 || storedProfile.authType == VpnProfile.TYPE_STATICKEYS) {
                                    // For example, a profile with pullIpv4 false needs an
                                    // ipv4Address that parseIpv4 accepts, or it fails with
                                    // ipv4_format_error.
                                    String address = storedProfile.ipv4Address;
                                    if (address == null || VpnProfile.parseIpv4(address) == null) {
                                        errorId = R.string.ipv4_format_error;
                                        break validation;
                                    }
                                }
                                // Route lists are checked only when the default route is off. A
                                // non-empty customRoutes or excludedRoutes that parseRoutes turns
                                // into an empty list fails.
                                if (!storedProfile.useDefaultRoute
                                        && (!TextUtils.isEmpty(storedProfile.customRoutes)
                                        && VpnProfile.parseRoutes(storedProfile.customRoutes).size() == 0
                                        || !TextUtils.isEmpty(storedProfile.excludedRoutes)
                                        && VpnProfile.parseRoutes(storedProfile.excludedRoutes).size() == 0)) {
                                    errorId = R.string.custom_route_format_error;
                                } else if (storedProfile.useTlsAuth && TextUtils.isEmpty(storedProfile.tlsAuthFile)) {
                                    errorId = R.string.missing_tlsauth;
                                } else {
                                    int authType = storedProfile.authType;
                                    // Certificate profiles also need both a client certificate and a
                                    // client key.
                                    if (!(authType == VpnProfile.TYPE_USERPASS_CERTIFICATES || authType == VpnProfile.TYPE_CERTIFICATES) || (!TextUtils.isEmpty(storedProfile.clientCertificate)
                                            && !TextUtils.isEmpty(storedProfile.clientKey))) {
                                        VpnConnection[] vpnList = storedProfile.connections;
                                        int listLength = vpnList.length;
                                        // noneEnabled stays true for an empty array, so a profile
                                        // without connections fails here.
                                        boolean noneEnabled = true;
                                        int index = 0;
                                        while (true) {
                                            if (index >= listLength) {
                                                break;
                                            }
                                            if (vpnList[index].enabled) {
                                                noneEnabled = false;
                                                break;
                                            }
                                            index++;

                                        }
                                        if (noneEnabled) {
                                            errorId = R.string.remote_no_server_selected;
                                        } else {
                                            int currentType = storedProfile.authType;
                                            // A static-key profile is rejected here even if it passed
                                            // the IPv4 check; PKCS12 profiles end with
                                            // openvpn3_pkcs12.
                                            if (currentType == VpnProfile.TYPE_STATICKEYS) {
                                                errorId = R.string.openvpn3_nostatickeys;
                                            } else if (!(currentType == VpnProfile.TYPE_PKCS12 || currentType == VpnProfile.TYPE_USERPASS_PKCS12)) {
                                                VpnConnection[] proxyList = storedProfile.connections;
                                                int proxyLength = proxyList.length;
                                                int proxyIndex = 0;
                                                while (true) {
                                                    if (proxyIndex >= proxyLength) {
                                                        break;
                                                    }
                                                    VpnConnection connection = proxyList[proxyIndex];
                                                    // Any connection over a SOCKS5 or Orbot proxy ends
                                                    // the check with openvpn3_socksproxy.
                                                    if (connection.proxyType == VpnConnection.PROXY_ORBOT || connection.proxyType == VpnConnection.PROXY_SOCKS5) {
                                                        errorId = R.string.openvpn3_socksproxy;
                                                        break validation;
                                                    }

                                                    proxyIndex++;
                                                }
                                                VpnConnection[] orbotList = storedProfile.connections;
                                                int orbotLength = orbotList.length;
                                                int orbotIndex = 0;
                                                while (true) {
                                                    if (orbotIndex >= orbotLength) {
                                                        break;
                                                    }
                                                    if (orbotList[orbotIndex].proxyType == VpnConnection.PROXY_ORBOT) {
                                                        if (storedProfile.hasProxyOptions()) {
                                                            errorId = R.string.error_orbot_and_proxy_options;
                                                            break validation;
                                                        } else {
                                                            Intent orbotIntent = new Intent("org.torproject.android.intent.action.START");
                                                            orbotIntent.setPackage("org.torproject.android");
                                                            orbotIntent.putExtra(
                                                                    "org.torproject.android.intent.extra.PACKAGE_NAME",
                                                                    context.getPackageName());
                                                            List<ResolveInfo> receivers = context.getPackageManager()
                                                                    .queryBroadcastReceivers(orbotIntent, 0);
                                                            if (!(receivers != null && receivers.size() > 0)) {
                                                                errorId = R.string.no_orbotfound;
                                                                break validation;
                                                            }
                                                        }
                                                    }
                                                    orbotIndex++;
                                                }
                                                int compatVersion;
                                                // dataCiphers is compared in upper case, and cipher
                                                // defaults to BF-CBC when it is empty.
                                                String cipherUpperCase = !TextUtils.isEmpty(storedProfile.dataCiphers) ? storedProfile.dataCiphers.toUpperCase(Locale.ROOT) : "";
                                                String cipherName = "BF-CBC";
                                                if (!TextUtils.isEmpty(storedProfile.cipher)) {
                                                    cipherName = storedProfile.cipher.toUpperCase(Locale.ROOT);
                                                }
                                                if (!storedProfile.useLegacyProvider) {
                                                    // Without the legacy provider, any BF-CBC in
                                                    // dataCiphers fails at once.
                                                    if (cipherUpperCase.contains("BF-CBC")) {
                                                        errorId = R.string.bf_cbc_requires_legacy;

                                                    } else {
                                                        compatVersion = storedProfile.compatVersion;
                                                        // A BF-CBC cipher fails only when compatVersion is 1
                                                        // to 20499. For example, 20400 fails, while 0 or
                                                        // 20500 pass.
                                                        if (!(compatVersion <= 0 || compatVersion >= 20500 ||
                                                                !cipherName.equals("BF-CBC"))) {
                                                            errorId = R.string.bf_cbc_requires_legacy;

                                                        } else {
                                                            errorId = R.string.no_error_found;
                                                        }
                                                    }
                                                } else {
                                                    // With useLegacyProvider set, both cipher checks are
                                                    // skipped.
                                                    errorId = R.string.no_error_found;
                                                }
                                            } else {
                                                errorId = R.string.openvpn3_pkcs12;
                                            }
                                        }
                                    } else {
                                        errorId = R.string.missing_certificates;
                                    }
                                }
                            } else {
                                errorId = R.string.deprecated_tls_remote;
                            }
                        } else {
                            errorId = R.string.no_ca_cert_selected;
                        }
                    } else {
                        errorId = R.string.no_keystore_cert_selected;
                    }
                }
                // Any other errorId ends the call without logging or reporting it, and no service
                // is started.
                if (errorId == R.string.no_error_found) {
                    Intent intent = new Intent(context, OpenVPNService.class);
                    intent.putExtra("de.blinkt.openvpn.profileUUID", storedProfile.uuid.toString());
                    // The extras carry the stored profile's UUID, version 0 and a fixed start
                    // reason.
                    intent.putExtra("de.blinkt.openvpn.profileVersion", 0);
                    intent.putExtra("de.blinkt.openvpn.startReason", "main profile list");
                    try {
                        // A failure to start the service, such as a background-start restriction,
                        // is only logged, and callbacks are not told.
                        context.startForegroundService(intent);
                    } catch (Exception ex) {
                        Log.e("startOpenVpn", ex.getMessage() + "");
                    }
                }
            }
        }
    }

}
