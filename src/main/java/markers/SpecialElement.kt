package markers

/** An element the type-system bridge treats as special (TypeSystemBridge.isSpecialElement). */
interface SpecialElement : nodes.Element
