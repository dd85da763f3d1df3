/*
 * Measures reachability latency for every service in a list and then, if the VPN is idle, picks a
 * fast server automatically. Each host is resolved: literal IPv4 addresses are used directly and
 * names go through DNS. The host is then probed with InetAddress.isReachable and given an ms value
 * capped at 1000, and failures and timeouts also get 1000. A generation number captured at
 * construction is compared with ServiceListManager.generation before each host and again before
 * selection, so a round made stale by a newer one stops without touching selectedServer.
 */
package ads;

import android.util.Log;

import com.dorrora.svpn.bean.ServiceListBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import nav.NavigationHelper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class PingAllTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the value of ServiceListManager.generation when this round was created, and any
     * later mismatch aborts the round.
     */
    public final int generation;
    /**
     * The beans in this list are updated in place with ipAddress and ms as the loop reaches them.
     */
    public final List services;

    public PingAllTask(List services, int generation, Continuation continuation) {
        super(2, continuation);
        this.services = services;
        this.generation = generation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PingAllTask(this.services, this.generation, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InetAddress inetAddress;
        ResultKt.throwOnFailure(obj);
        List<ServiceListBean> list = this.services;
        // bestMs starts at the 1000 cap, so it ends as the smallest ms in the list, or stays 1000
        // for an empty list.
        int bestMs = 1000;
        for (ServiceListBean serviceListBean : list) {
            // Stop when a newer ping round has started.
            if (generation != ServiceListManager.generation) {
                // Returning here leaves the hosts not yet reached with whatever ms they had
                // before.
                return Unit.INSTANCE;
            }
            String host = serviceListBean.getHost();
            Log.d("pingService", "start " + host);
            long start = System.currentTimeMillis();
            try {
                Pattern ipv4 = Pattern.compile("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
                Intrinsics.checkNotNullExpressionValue(ipv4, "compile(pattern)");
                Intrinsics.checkNotNullParameter(host, "input");
                if (!ipv4.matcher(host).matches()) {
                    // A hostname resolves to every address, but only the first is probed. An
                    // unknown host throws and lands in the catch with ms 1000.
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    Intrinsics.checkNotNullExpressionValue(addresses, "addressList");
                    inetAddress = ArraysKt.first(addresses);
                } else {
                    serviceListBean.setIpAddress(host);
                    inetAddress = InetAddress.getByName(host);
                }
                // The probe may take up to 1500 ms, but start was taken before resolution, so both
                // DNS time and probe time count toward elapsed.
                if (inetAddress.isReachable(1500)) {
                    long elapsed = System.currentTimeMillis() - start;
                    String hostAddress = inetAddress.getHostAddress();
                    if (hostAddress != null) {
                        serviceListBean.setIpAddress(hostAddress);
                    }
                    // For example, an elapsed time of 240 records 240, while 1300 records 1000,
                    // the same value a failure gets.
                    serviceListBean.setMs(elapsed >= 1000 ? 1000 : (int) elapsed);
                } else {
                    serviceListBean.setMs(1000);
                }
            } catch (Exception e) {
                serviceListBean.setMs(1000);
                Log.d("pingService", String.valueOf(e.getMessage()));
            }
            Log.d("pingService", "host=" + host + "|ms=" + serviceListBean.getMs() + '|' + serviceListBean.getIpAddress());
            bestMs = Math.min(bestMs, serviceListBean.getMs());
        }
        VpnController vpnController = NavigationHelper.getVpnController();
        vpnController.getClass();
        // The generation is checked again after the loop because a newer round may have started
        // during the last probe. Selection happens only while no tunnel is up.
        if (VpnController.isDisconnected() && this.generation == ServiceListManager.generation) {
            // Pick a random service among those within 20% of the best ping.
            ArrayList candidates = new ArrayList();
            for (ServiceListBean candidate : list) {
                // For example, with a bestMs of 100, services up to 120 ms qualify. If every host
                // failed, bestMs is 1000 and every service qualifies, because 1000 <= 1200.
                if (((float) candidate.getMs()) <= ((float) bestMs) * 1.2f) {
                    candidates.add(candidate);
                }
            }
            if (!candidates.isEmpty()) {
                VpnController controller = NavigationHelper.getVpnController();
                // The pick is uniform over the candidates. postValue delivers it to selectedServer
                // observers on the main thread.
                ServiceListBean chosen = (ServiceListBean) CollectionsKt.random(candidates, Random.Default);
                controller.getClass();
                Intrinsics.checkNotNullParameter(chosen, "service");
                controller.selectedServer.postValue(chosen);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PingAllTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
