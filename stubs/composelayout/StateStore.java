// Stand-in for a Compose state holder of the compiled library code whose members nothing here
// calls: SharedStateHolder only creates one and exposes it under two names.
package composelayout;

public final class StateStore {
}
