package ads

/**
 * The items ProviderFactory's ITEM_LIST starts from; the tree defines none, so the list is empty.
 */
object DefaultItems {
    @JvmField
    val items: List<Any?> = emptyList()
}
