// Stand-in for the data a plain string record of the class-header code (app.metadata.Metadata)
// carries; nothing reads its members.
package model;

public final class Payload {
}
