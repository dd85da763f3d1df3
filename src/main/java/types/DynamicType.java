package types;

/**
 * A bounded element whose bounds are not known until it is used (dynamic).
 */
public interface DynamicType extends BoundedType {
}
