/*
 * Binds a list of language choices into rows of icon, name and radio button, and keeps track of
 * which language is selected. Each bind reads the theme mode from preferences through a Hilt entry
 * point to pick the row background. The constructor's christmas flag picks between the two
 * drawable sets and forces white text. Clicks on the radio and on the row go to listeners built
 * with the row position. selectItem rewrites the selection flags and rebinds every row, and
 * getSelectedLocale reads the choice back.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemLanguageFilterBinding
import di.AppComponent
import app.core.AppComponent2
import dagger.hilt.android.EntryPointAccessors
import app.model2.LanguageItem
import app.setting.ui.LanguageNavigator
import app.ui.base.BaseListAdapter
import androidx.core.content.ContextCompat as CommonUtils
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.util.Locale

class LanguageFilterAdapter(
    private val christmas: Boolean,
) :
    BaseListAdapter<LanguageItem, ItemLanguageFilterBinding>() {

    var onLanguageClick: LanguageNavigator? = null

    override fun bindItem(
        binding: ItemLanguageFilterBinding,
        data: LanguageItem,
        position: Int,
        context: Context
    ) {
        // The theme mode is read again on every bind rather than cached, so a mode change shows on
        // the next rebind; mode 1 selects the *_christmas backgrounds.
        var isVipChristMas =
            (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent2)
                .preferencesProvider.get().themeMode() == 1

        binding.rootView.run {
            if (isVipChristMas) {
                // Two flags give four backgrounds, e.g. theme mode 1 with christmas false gives
                // en_button_white_christmas.
                setBackgroundResource(if (christmas) R.drawable.en_button_christmas else R.drawable.en_button_white_christmas)
            } else {
                setBackgroundResource(if (christmas) R.drawable.en_button else R.drawable.en_button_white)
            }
        }


        binding.tevLan.apply {
            // The text colour is only set when christmas is true; the flag is fixed for the
            // adapter's lifetime, so every row gets the same treatment.
            if (christmas) {
                setTextColor(CommonUtils.getColor(context, R.color.white))
            }
        }

        Glide.with(context).load(data.iconId).into(binding.imgLan)
        // A nameId of -1 means there is no string resource, so the name falls back to the locale's
        // display language in the device's default locale.
        if (data.nameId != -1) {
            binding.tevLan.text = context.getString(data.nameId)
        } else {
            binding.tevLan.text = data.locale.displayLanguage
        }

        binding.radCheck.apply {
            isChecked = data.isSelected
        }

        // Setting isSelected on both the row and its label lets state-based drawables or colours
        // on either follow the selection.
        binding.rootView.apply {
            isSelected = data.isSelected
            binding.tevLan.isSelected = data.isSelected
        }

        // Both listeners capture the bound position; the trailing 0 and 1 are the only difference
        // between them.
        binding.radCheck.setOnClickListener(StateBaseUsed(this, position, 0))
        binding.rootView.setOnClickListener(StateBaseUsed(this, position, 1))

    }

    override fun createBinding(parent: ViewGroup): ItemLanguageFilterBinding {
        return ItemLanguageFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    }

    /**
     * Returns Locale("en") when nothing is selected; if several items are flagged, the last one in
     * list order wins.
     */
    fun getSelectedLocale(): Locale {
        var locale = Locale("en")

        for (item in items) {
            if (item.isSelected) {
                locale = item.locale
            }
        }
        return locale
    }

    /**
     * Every item is rewritten, so exactly one stays selected when pos is in range and none when it
     * is not (e.g. pos -1 clears all); notifyDataSetChanged then rebinds every row to refresh
     * radios and backgrounds.
     */
    fun selectItem(pos: Int) {
        items.forEachIndexed { index, languageItem ->
            languageItem.isSelected = index == pos
        }
        notifyDataSetChanged()
    }
}
