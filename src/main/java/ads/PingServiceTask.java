/*
 * Probes one service's host and writes the measured latency and resolved address back into the
 * given ServiceListBean. The steps match PingAllTask's per-host work: literal IPv4 hosts are used
 * as given, names are resolved through DNS, and the first address is tried with a 1500 ms
 * isReachable timeout. The bean is changed in place and the coroutine returns Unit, so callers
 * read ms and ipAddress from the bean afterwards. There is no generation check and no server
 * selection.
 */
package ads;

import android.util.Log;

import com.dorrora.svpn.bean.ServiceListBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.net.InetAddress;
import java.util.regex.Pattern;

public final class PingServiceTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the caller's own bean, and create() passes the same instance on, so the results land
     * in the object the caller holds.
     */
    public final ServiceListBean serviceListBean;

    public PingServiceTask(ServiceListBean serviceListBean, Continuation continuation) {
        super(2, continuation);
        this.serviceListBean = serviceListBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PingServiceTask(this.serviceListBean, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InetAddress inetAddress;
        ResultKt.throwOnFailure(obj);
        ServiceListBean serviceListBean = this.serviceListBean;
        String host = serviceListBean.getHost();
        Log.d("pingService", "start " + host);
        // start is taken before resolution, so DNS time counts toward ms.
        long start = System.currentTimeMillis();
        try {
            Pattern ipv4 = Pattern.compile("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
            Intrinsics.checkNotNullExpressionValue(ipv4, "compile(pattern)");
            Intrinsics.checkNotNullParameter(host,  "input");
            if (!ipv4.matcher(host).matches()) {
                InetAddress[] addresses = InetAddress.getAllByName(host);
                Intrinsics.checkNotNullExpressionValue(addresses, "addressList");
                inetAddress = ArraysKt.first(addresses);
            } else {
                // A literal address is stored at once, so ipAddress is set even if the probe then
                // fails or times out.
                serviceListBean.setIpAddress(host);
                inetAddress = InetAddress.getByName(host);
            }
            if (inetAddress.isReachable(1500)) {
                long elapsed = System.currentTimeMillis() - start;
                String hostAddress = inetAddress.getHostAddress();
                if (hostAddress != null) {
                    serviceListBean.setIpAddress(hostAddress);
                }
                // elapsed is clamped so ms never exceeds the failure value. For example, 1200 ms
                // elapsed records 1000.
                serviceListBean.setMs(elapsed >= 1000 ? 1000 : (int) elapsed);
            } else {
                serviceListBean.setMs(1000);
            }
        } catch (Exception e) {
            // Any exception, including an unknown-host error from resolution, records 1000 and
            // logs the message. For a hostname, ipAddress then keeps its previous value.
            serviceListBean.setMs(1000);
            Log.d("pingService", String.valueOf(e.getMessage()));
        }
        Log.d("pingService", "host=" + host + "|ms=" + serviceListBean.getMs() + '|' + serviceListBean.getIpAddress());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PingServiceTask) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
