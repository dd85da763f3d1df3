// Stand-in for Play services' Api.ClientKey and client builder, one class for both (kind picks
// which): a key that tells one API's client apart from another's.
package client;

public final class ClientToken {
    public final int kind;

    public ClientToken(int kind) {
        this.kind = kind;
    }
}
