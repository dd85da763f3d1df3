package ads;

import json.AdapterFactory;
import json.Serializer;
import json.SerializerBuilder;

/**
 * One serializer, built once at class load with the extra adapter factory; LocationHandler parses
 * with it.
 */
public abstract class SerializerHolder {
    public static final Serializer jsonSerializer;

    static {
        SerializerBuilder builder = new SerializerBuilder();
        AdapterFactory factory = new AdapterFactory(6);
        builder.factories.add(factory);
        jsonSerializer = new Serializer(builder);
    }
}
