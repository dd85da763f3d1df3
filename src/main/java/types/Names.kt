package types

// The type-system bridge's names for the node-tree types (nodes.TreeOps names them in model.*).

typealias Projection = model.Slot
typealias ResolvedType = model.Seal
typealias SimpleType = model.View
typealias StrictType = model.Layout
typealias TypeDescriptor = model.KeyState
typealias TypeConstructor = model.Binding
typealias BoundedType = model.Stats
typealias DynamicType = model.Mark
