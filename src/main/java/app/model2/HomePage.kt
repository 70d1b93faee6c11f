/*
 * Describes one home page entry: an id, a name, a HomeTab and the fragment shown for it, compared
 * and hashed over all four fields.
 */
package app.model2

import app.ui.base.BaseScreenFragment

class HomePage(
    val id: Long,
    val name: String,
    val homeTab: HomeTab,
    val page: BaseScreenFragment<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePage) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (homeTab != other.homeTab) return false
        // Fragment equality is identity, so two pages match only when they hold the same fragment
        // instance.
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + homeTab.hashCode()
        result = 31 * result + page.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomePage(id=$id, name=$name, homeTab=$homeTab, page=$page)"
    }
}
