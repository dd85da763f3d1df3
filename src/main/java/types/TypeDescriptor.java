package types;

/**
 * What a node stands for in the descriptor tree.
 */
public interface TypeDescriptor {
}
