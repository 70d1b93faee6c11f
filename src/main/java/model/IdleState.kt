package model

import app.model2.BaseItem

/**
 * Nothing started yet.
 */
object IdleState : BaseItem()
