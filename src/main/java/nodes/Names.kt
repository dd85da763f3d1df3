package nodes

// The type-system bridge's names for the node-tree types.

typealias NodeConstructor = Entity
typealias NodeParameter = Item
typealias BoundedNode = Descriptor
typealias LeafConstructor = Key
