// Stand-in for the transport runtime's payload encoding (a name such as "proto").
package transport;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
