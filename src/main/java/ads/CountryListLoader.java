package ads;

import android.text.TextUtils;

import com.dorrora.svpn.bean.ServiceCountryItem;

import async.Results;
import async.TaskScope;
import coroutine.Continuation;
import coroutineimpl.SuspendLambda;
import functions.Function2;
import json.JsonMapper;
import lang.UnitValue;
import refs.ObjectHolder;
import typeutil.Types;

import java.util.List;

/**
 * Parses the JSON string held in payload as a list of ServiceCountryItem and hands it to
 * ServiceListManager.
 */
public final class CountryListLoader extends SuspendLambda implements Function2 {
    public final ObjectHolder payload;

    public CountryListLoader(ObjectHolder holder, Continuation continuation) {
        super(2, continuation);
        this.payload = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountryListLoader(this.payload, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        JsonMapper serializer = JsonProvider.jsonSerializer;
        String str = (String) this.payload.value;
        UnitValue result = null;
        List list;
        // A null or empty string, or JSON that fails to parse, yields a null list. The service
        // list is then not touched and the task returns null instead of Unit.
        if (!TextUtils.isEmpty(str)) {
            try {
                list = (List) JsonProvider.jsonSerializer.typeAdapter(Types.parameterized(List.class, ServiceCountryItem.class)).fromJson(str);
            } catch (Exception unused) {
                list = null;
            }
        } else {
            list = null;
        }
        if (list != null) {
            ServiceListManager.service_list(list);
            result = UnitValue.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountryListLoader) create((TaskScope) obj, (Continuation) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
