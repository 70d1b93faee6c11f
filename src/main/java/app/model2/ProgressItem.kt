package app.model2

/**
 * Work still running; progress is a percentage.
 */
class ProgressItem(
    val progress: Int
) : BaseItem()
