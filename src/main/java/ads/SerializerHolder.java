package ads;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * One serializer, built once at class load with the extra adapter factory; LocationHandler parses
 * with it.
 */
public abstract class SerializerHolder {
    public static final Moshi jsonSerializer;
    public static final Moshi serializer;
    public static final Moshi instance;
    public static final Moshi moshi;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
        builder.add(factory);
        jsonSerializer = builder.build();
        serializer = jsonSerializer;
        instance = jsonSerializer;
        moshi = jsonSerializer;
    }
}
