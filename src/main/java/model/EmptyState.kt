package model

import app.model2.BaseItem

/**
 * Finished with nothing to show.
 */
object EmptyState : BaseItem()
