// Stand-in for the Facebook SDK's HTTP methods.
package core;

public enum RequestMethod {
    GET,
    POST,
    DELETE
}
