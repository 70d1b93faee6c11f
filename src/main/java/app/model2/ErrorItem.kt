package app.model2

/**
 * Work that ended without a result.
 */
class ErrorItem(
    val message: String?
) : BaseItem()
