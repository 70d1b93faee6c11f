package app.ui.base

import androidx.viewbinding.ViewBinding
import app.viewmodel.ImportFragment
import kotlin.reflect.KClass

/**
 * Typed base cho các Fragment dùng làm page trong [app.model2.HomePage].
 */
abstract class BaseScreenFragment<T : ViewBinding> : BaseBindingFragment<T>() {
    /** Chỉ tham chiếu class, giá trị không được dùng. */
    @Suppress("unused")
    private val parentProvider: KClass<*> = ImportFragment::class
}
