package ads

/**
 * The items ProviderFactory's ITEM_LIST starts from: none, so the list is empty.
 */
object DefaultItems {
    @JvmField
    val items: List<Any?> = emptyList()
}
