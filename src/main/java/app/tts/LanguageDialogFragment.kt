/*
 * Lets the user pick a speech locale from a list passed in arguments, with shortcut buttons for
 * English and for the device language. setupData reads the current and offered locales, builds the
 * list adapter and highlights the matching shortcut. Each later pick updates currentSelected and
 * tells the adapter to redraw; the shortcut buttons also restyle the buttons and scroll the list
 * to the first locale with that language. The pick reaches the host only when OK is pressed, and
 * Cancel dismisses without reporting. The search field is watched only between onStart and onStop.
 */
package app.tts

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.LanguageDialogBinding
import app.color.cam16.ScrollToPositionRunnable
import appdata.AppData
import app.ui.listeners.InputWatcher
import listeners.LanguageAdapterListener
import androidx.core.content.ContextCompat as ColorResolver
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.util.Locale

class LanguageDialogFragment : HiltBaseFragment<LanguageDialogBinding>() {
    /**
     * The ARG_DEFAULT locale; the adapter starts with it highlighted, and it is only set in
     * setupData.
     */
    lateinit var selected: Locale
    /**
     * First offered locale whose language is "en", or null when none is offered; then the
     * English-default button is hidden and selectEnglishDefault does nothing.
     */
    var englishLocale: Locale? = null
    /**
     * The working pick, which starts equal to selected and is the value reported on OK.
     */
    lateinit var currentSelected: Locale
    lateinit var languages: ArrayList<Locale>
    lateinit var languageAdapter: LanguageAdapter
    var listener: LanguageDialogListener? = null
    var appData: AppData? = null

    // The list's row clicks set the pick under this name.
    var selectedLocale: Locale
        get() = currentSelected
        set(value) {
            currentSelected = value
        }

    override fun inflateBinding(): androidx.viewbinding.ViewBinding {
        return LanguageDialogBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        binding.btnCloseSearch.setOnClickListener {
            binding.apply {
                btnCloseSearch.visibility = View.GONE
                ivSearch.visibility = View.VISIBLE
                edtSearch.text?.clear()
            }
        }
        binding.btnEnglish.setOnClickListener {
            // English is chosen only when the tap turns the highlight on; tapping a highlighted
            // button just clears its highlight and leaves the pick unchanged.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                selectEnglishDefault()
            }
        }
        binding.btnEnglishDefault.setOnClickListener {
            it.isSelected = !it.isSelected
            // Unlike btnEnglish, every tap selects English, and updateLanguageButtons then forces
            // the highlight back on to match the pick.
            selectEnglishDefault()
        }
        binding.btnLanguageDefault.setOnClickListener {
            it.isSelected = !it.isSelected
            // Picks the offered locale matching the device language shown as this button's label.
            currentSelected = languages.firstOrNull { l -> l.language == Locale.getDefault().language } ?: Locale.getDefault()
            updateLanguageButtons()
            scrollToSelected()
            languageAdapter.selectedLocale = currentSelected
            languageAdapter.notifyDataSetChanged()
        }
        binding.btnOk.setOnClickListener {
            // The dialog closes even with no listener attached, and the pick is then dropped.
            dismiss()
            (listener ?: return@setOnClickListener).onLanguageChange(
                currentSelected
            )
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun setupData(savedInstanceState: Bundle?) {
        appData = AppData(
            requireContext(), 15
        )
        // Both arguments must be present: casting a missing one to Locale or ArrayList throws.
        selected = arguments?.getSerializable(ARG_DEFAULT) as Locale
        currentSelected = selected
        languages = arguments?.getSerializable(ARG_LANGUAGES) as ArrayList<Locale>
        englishLocale = languages.firstOrNull { it.language == "en" }
        if (englishLocale == null) {
            binding.layoutDefault.visibility = View.GONE
            binding.btnEnglishDefault.visibility = View.GONE
        } else {
            binding.btnEnglish.text = englishLocale!!.displayLanguage
            binding.btnEnglishDefault.text = englishLocale!!.displayLanguage
            binding.btnLanguageDefault.text = Locale.getDefault().displayLanguage
        }
        // This check overrides the visibilities set just above. An English device shows only the
        // single English button, and any other device shows the layoutDefault row with both
        // shortcuts.
        if (Locale.getDefault().language == "en") {
            binding.layoutDefault.visibility = View.GONE
            binding.btnEnglishDefault.visibility = View.VISIBLE
        } else {
            binding.layoutDefault.visibility = View.VISIBLE
            binding.btnEnglishDefault.visibility = View.GONE
        }
        // Row clicks only set the pick and redraw the list; unlike the shortcut buttons, they
        // neither restyle the buttons nor scroll.
        languageAdapter = LanguageAdapter(
            languages,
            selected,
            LanguageAdapterListener(this) { locale, position ->
            currentSelected = locale
            languageAdapter.selectedLocale = locale
            languageAdapter.notifyDataSetChanged()
        })
        binding.rvLanguage.adapter = languageAdapter
        updateLanguageButtons()
        scrollToSelected()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LanguageDialogListener) {
            listener = context
        }
    }

    /**
     * Created once with the fragment, so onStop removes the same instance that onStart added.
     */
    val searchWatcher = InputWatcher(this, 3)

    override fun onStart() {
        super.onStart()
        binding.edtSearch.addTextChangedListener(searchWatcher)
    }

    override fun onStop() {
        binding.edtSearch.removeTextChangedListener(searchWatcher)
        super.onStop()
    }

    fun updateLanguageButtons() {
        // Only language codes are compared, so en-GB and en-US both highlight English. Branch
        // order matters: on an English device both labels match, and the first branch wins. For
        // example, picking fr on a French device takes the second branch, making the device button
        // white and the English buttons black.
        when (currentSelected.language) {
            englishLocale?.language -> {
                binding.btnEnglish.isSelected = true
                binding.btnEnglishDefault.isSelected = true
                binding.btnLanguageDefault.isSelected = false

                binding.btnEnglish.setTextColor(ColorResolver.getColor(requireContext(), R.color.white))
                binding.btnEnglishDefault.setTextColor(ColorResolver.getColor(requireContext(), R.color.white))
                binding.btnLanguageDefault.setTextColor(ColorResolver.getColor(requireContext(), R.color.black))

            }

            Locale.getDefault().language -> {
                binding.btnEnglish.isSelected = false
                binding.btnEnglishDefault.isSelected = false
                binding.btnLanguageDefault.isSelected = true

                binding.btnEnglish.setTextColor(ColorResolver.getColor(requireContext(), R.color.black))
                binding.btnEnglishDefault.setTextColor(ColorResolver.getColor(requireContext(), R.color.black))
                binding.btnLanguageDefault.setTextColor(ColorResolver.getColor(requireContext(), R.color.white))
            }

            else -> {
                binding.btnEnglish.isSelected = false
                binding.btnEnglishDefault.isSelected = false
                binding.btnLanguageDefault.isSelected = false

                binding.btnEnglish.setTextColor(ColorResolver.getColor(requireContext(), R.color.black))
                binding.btnEnglishDefault.setTextColor(ColorResolver.getColor(requireContext(), R.color.black))
                binding.btnLanguageDefault.setTextColor(ColorResolver.getColor(requireContext(), R.color.black))
            }
        }
    }

    fun scrollToSelected() {
        // Index of the first offered locale sharing the pick's language. Picking en-GB from [fr,
        // en-US, en-GB] gives 1, and no match gives -1.
        val position = languages.indexOf(languages.firstOrNull {
            it.language == currentSelected.language
        })
        // Scrolling is posted so it runs after the list has been laid out
        Handler(Looper.getMainLooper()).post(ScrollToPositionRunnable(position, 2, this))
    }

    fun selectEnglishDefault() {
        if (englishLocale == null) return
        // The pick is set first because scrollToSelected and updateLanguageButtons both read
        // currentSelected.
        currentSelected = englishLocale!!
        scrollToSelected()
        updateLanguageButtons()
        languageAdapter.selectedLocale = currentSelected
        languageAdapter.notifyDataSetChanged()
    }

    companion object {
        const val ARG_DEFAULT = "arg_default"
        const val ARG_LANGUAGES = "arg_languages"
    }
}
