// Stand-in for Play services' internal sign-in callbacks: told the outcome of a sign-in.
package signin;

public interface SignInListener {
}
