// Stand-in for Play services' Api.Client: a client connected to one Play-services API.
package api;

public interface ApiClient {
}
