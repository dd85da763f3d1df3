package model;

/**
 * One argument slot of a node: a projection of a type onto a parameter.
 */
public interface Slot {
}
