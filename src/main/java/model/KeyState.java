package model;

/**
 * What a node stands for in the descriptor tree.
 */
public interface KeyState {
}
