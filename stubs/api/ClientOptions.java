// Stand-in for Play services' Api.ApiOptions.Optional: the options a client of an optional API
// is built with.
package api;

public interface ClientOptions {
}
