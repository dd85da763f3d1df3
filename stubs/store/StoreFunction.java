// Stand-in for the transport runtime's event-store function (applied to a database or a cursor).
package store;

public interface StoreFunction {
    Object apply(Object input);
}
