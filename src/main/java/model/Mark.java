package model;

/**
 * A bounded element whose bounds are not known until it is used (dynamic).
 */
public interface Mark extends Stats {
}
