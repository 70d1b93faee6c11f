package app.ui.sort

import android.view.KeyEvent
import app.model2.LanguageItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity

/**
 * Mode 0 orders the buttons of a toggle group (checked, then pressed, then position);
 * any other mode orders language items by their displayed name.
 */
class ViewSortComparator(@JvmField val host: KeyEvent.Callback, @JvmField val mode: Int) :
  Comparator<Any> {
  /**
   * Each cast throws on a null or wrongly typed argument or host instead of returning an order.
   */
  override fun compare(p1: Any?, p2: Any?): Int {
    return when (mode) {
      0 -> {
        val o1 = p1 as MaterialButton
        val o2 = p2 as MaterialButton
        // Boolean compareTo puts false before true, so unchecked buttons sort ahead of checked
        // ones.
        var result = o1.isChecked.compareTo(o2.isChecked)
        if (result == 0) {
          result = o1.isPressed.compareTo(o2.isPressed)
          if (result == 0) {
            val parent = host as MaterialButtonToggleGroup
            // A button that is not a child of this group gets index -1 and sorts first.
            result = parent.indexOfChild(o1).compareTo(parent.indexOfChild(o2))
          }
        }
        result
      }
      else -> {
        val i1 = p1 as LanguageItem
        val context = host as LanguageActivity
        // Items with nameId -1 compare as an empty string, so they sort before every named item.
        val s1 = if (i1.nameId != -1) context.getString(i1.nameId) else ""
        val i2 = p2 as LanguageItem
        val s2 = if (i2.nameId != -1) context.getString(i2.nameId) else ""
        // Comparison is case-sensitive by character code, so "Zulu" sorts before "arabic".
        compareValues(s1, s2)
      }
    }
  }
}
