/*
 * Parses a JSON array of ServiceCountryItem from the string held in a shared Ref and, when that
 * works, hands the list to ServiceListManager.updateServiceList. The Ref is captured at
 * construction and passed on by create(), so each coroutine instance reads whatever string the
 * holder contains at the moment it runs. It returns Unit after an update, and null when the string
 * is empty or cannot be parsed.
 */
package ads;

import android.text.TextUtils;

import com.dorrora.svpn.bean.ServiceCountryItem;

import com.squareup.moshi.Types;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class CountryListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the element is read, and only inside invokeSuspend, so a value set after construction
     * but before the coroutine runs is the one parsed.
     */
    public final Ref.ObjectRef payload;

    public CountryListLoader(Ref.ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        this.payload = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountryListLoader(this.payload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String json = (String) this.payload.element;
        Unit result = null;
        List list;
        if (!TextUtils.isEmpty(json)) {
            try {
                // A List<ServiceCountryItem> adapter is built on each run, and a parse exception
                // is treated the same as empty input.
                list = (List) SerializerHolder.moshi.adapter(Types.newParameterizedType(List.class, ServiceCountryItem.class)).fromJson(json);
            } catch (Exception unused) {
                list = null;
            }
        } else {
            list = null;
        }
        // A null list skips updateServiceList and makes the coroutine result null instead of Unit.
        if (list != null) {
            ServiceListManager.updateServiceList(list);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountryListLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
