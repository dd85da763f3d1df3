/*
 * Keeps the current server list grouped by country and starts a new ping round when a new list
 * differs. updateServiceList compares the new list with the old one by country name, child count,
 * host and remote port, and always replaces serviceList. On a change it bumps generation and
 * splits servers into those of AppFlags.pinnedCountry and the rest. It may post a default selected
 * server while the VPN is disconnected, then launches ping coroutines on the IO dispatcher.
 * pingServices stops launching per-server tasks once generation no longer matches the round it was
 * called for.
 */
package ads;

import android.text.TextUtils;

import config.AppFlags;
import com.dorrora.svpn.bean.ServiceCountryItem;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.bean.SsrServiceData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import nav.NavigationHelper;

public final class ServiceListManager {

    /**
     * Holds ServiceCountryItem entries; updateServiceList replaces the whole reference with the
     * new list.
     */
    public static List serviceList = new ArrayList();

    // 记录当前Ping测试所属的"版本号"。
    public static int generation = 0;

    // 存放国家匹配的条目
    public static final ArrayList<ServiceCountryItem> pinnedServices = new ArrayList<>();

    /**
     * The literal 1000 and "" arguments are the same for every bean; they do not come
     * from data.
     */
    public static ServiceListBean toServiceBean(SsrServiceData data) {
        return new ServiceListBean(
                data.getNation_short(),
                data.getAlissRemote(),
                data.getWeb_ip(),
                data.getEncryptPort(),
                data.getPassword(),
                data.getVpName(),
                1000,
                ""
        );
    }

    // Every server of the current list, country by country (the server list page's rows).
    public static List<ServiceListBean> servers() {
        // Countries whose child list is null add nothing, and an empty serviceList yields an empty
        // result.
        ArrayList<ServiceListBean> servers = new ArrayList<>();
        for (Object item : serviceList) {
            List<ServiceListBean> children = ((ServiceCountryItem) item).getChildList();
            if (children != null) servers.addAll(children);
        }
        return servers;
    }

    // 启动 Ping 测试
    public static void pingServices(int startGen, ArrayList servers, boolean asOneTask) {
        // An empty list launches nothing, not even the single combined task.
        if (servers.isEmpty()) return;

        // With asOneTask, the whole list goes to one PingAllTask coroutine along with startGen;
        // otherwise each server gets its own PingServiceTask coroutine.
        if (asOneTask) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingAllTask(servers, startGen, null));
        } else {
            Iterator iterator = servers.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                // Checked before each launch, so if updateServiceList has bumped generation in the
                // meantime, the remaining servers of the old round are not launched.
                if (startGen != generation) break;
                ServiceListBean serviceListBean = (ServiceListBean) iterator.next();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingServiceTask(serviceListBean, null));
            }
        }
    }

    public static void updateServiceList(List newServices) {
        // 数据近似比较，防止不必要的刷新
        boolean unchanged = true;
        // Lists of different sizes count as changed without any further comparison.
        if (serviceList.size() == newServices.size()) {
            int index = 0;
            for (Object obj : serviceList) {
                int nextIndex = index + 1;
                // This guard throws if the running index has wrapped past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ServiceCountryItem oldItem = (ServiceCountryItem) obj;
                ServiceCountryItem newItem = (ServiceCountryItem) newServices.get(index);
                int oldSize = oldItem.getChildList() != null ? oldItem.getChildList().size() : 0;
                int newSize = newItem.getChildList() != null ? newItem.getChildList().size() : 0;
                // Countries are compared by position, so the same countries in a new order count
                // as a change.
                if (oldSize != newSize || !TextUtils.equals(oldItem.getCountry(), newItem.getCountry())) {
                    unchanged = false;
                    break;
                }
                if (oldItem.getChildList() != null) {
                    int childIndex = 0;
                    for (Object obj2 : oldItem.getChildList()) {
                        int nextChildIndex = childIndex + 1;
                        if (childIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ServiceListBean oldBean = (ServiceListBean) obj2;
                        List<ServiceListBean> childList = newItem.getChildList();
                        // The sizes already matched, so when the old child list has entries, the
                        // new list has the same number at the same positions.
                        Intrinsics.checkNotNull(childList);
                        ServiceListBean newBean = childList.get(childIndex);
                        // Only port and host are compared; beans that differ only in other fields,
                        // such as password or name, count as unchanged.
                        if (!Intrinsics.areEqual(oldBean.getRemotePort(), newBean.getRemotePort()) || !TextUtils.equals(oldBean.getHost(), newBean.getHost())) {
                            unchanged = false;
                            // This break leaves only the child loop; unchanged is already false,
                            // so the final result is a change whatever the outer loop finds next.
                            break;
                        }
                        childIndex = nextChildIndex;
                    }
                }
                index = nextIndex;
            }
        } else {
            unchanged = false;
        }

        // Stored even when unchanged, so readers see the newest objects, but no new ping round
        // starts.
        serviceList = newServices;

        // An empty new list starts no round and leaves generation and pinnedServices as they were.
        if (!unchanged && !newServices.isEmpty()) {
            // 新的一轮测试开始
            generation++;

            // 清空匹配列表
            pinnedServices.clear();

            List<ServiceCountryItem> allServices = serviceList;
            ArrayList<ServiceListBean> pinnedFlatList = new ArrayList<>();
            ArrayList<ServiceListBean> otherFlatList = new ArrayList<>();
            boolean hasTarget = false;

            // Countries with no children are skipped. A country equal to pinnedCountry, ignoring
            // case, goes to the pinned lists; every other country goes to otherFlatList.
            for (ServiceCountryItem item : allServices) {
                List<ServiceListBean> children = item.getChildList();
                boolean isEmpty = children == null || children.isEmpty();
                if (!isEmpty) {
                    boolean isMatch = StringsKt.equals(AppFlags.pinnedCountry, item.getCountry(), true);
                    if (isMatch) {
                        pinnedServices.add(item);
                        pinnedFlatList.addAll(item.getChildList());
                        hasTarget = true;
                    } else {
                        otherFlatList.addAll(item.getChildList());
                    }
                }
            }

            // For example, with pinned servers A and B and a disconnected VPN, A or B is chosen at
            // random and posted with ms set to a random value from 100 to 799. Both are then
            // pinged in one task.
            if (!pinnedFlatList.isEmpty()) {
                NavigationHelper.getVpnController();
                if (VpnController.isDisconnected()) {
                    Random random = Random.Default;
                    ServiceListBean server = CollectionsKt.random(pinnedFlatList, random);
                    server.setMs(random.nextInt(100, 800));
                    NavigationHelper.getVpnController().selectedServer.postValue(server);
                }
                pingServices(generation, pinnedFlatList, true);
            }

            if (!otherFlatList.isEmpty()) {
                // Without a pinned match, the first other server becomes the default, with the
                // same random ms, but only while the VPN is disconnected.
                if (!hasTarget) {
                    NavigationHelper.getVpnController();
                    if (VpnController.isDisconnected()) {
                        ServiceListBean serviceListBean = otherFlatList.get(0);
                        serviceListBean.setMs(Random.Default.nextInt(100, 800));
                        NavigationHelper.getVpnController().selectedServer.postValue(serviceListBean);
                    }
                }
                // Other servers get one coroutine each, so pingServices can stop launching them if
                // generation moves on.
                pingServices(generation, otherFlatList, false);
            }
        }
    }
}
