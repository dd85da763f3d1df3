package contexts

// The type-system bridge's names: its context is the node tree's operations.

typealias TypeContext = nodes.TreeOps
typealias LeafStatus = state.Session
typealias NodeSubstitution = state.Snapshot
