// Stand-in for the value a plain string record of the compiled library code carries; nothing
// reads its members.
package model;

public final class Payload {
}
