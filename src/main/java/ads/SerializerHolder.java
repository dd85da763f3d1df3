package ads;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * The app's one Moshi, built once at class load with the Kotlin adapter factory; the stored lists,
 * counters and location answers are read and written with it.
 */
public abstract class SerializerHolder {
    public static final Moshi moshi;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
        builder.add(factory);
        moshi = builder.build();
    }
}
