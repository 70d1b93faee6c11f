/*
 * Four shared provider instances, one per qualifier, each resolve a qualified Executor from the
 * ServiceContainer and wrap it through CoroutineLauncher.asDispatcher. The private constructor
 * limits instances to the four companion fields. The type code picks the qualifier: 0 for IO, 1
 * for lightweight, 2 for background and any other code for UI.
 */
package executor

import di.ServiceContainer
import dispatch.CoroutineLauncher
import java.util.concurrent.Executor
import p6.e_2
import p6.q_2
import qualifiers.BackgroundQualifier
import qualifiers.IoQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier

class ExecutorProvider private constructor(private val type: Int) : e_2 {
    /**
     * The executor is looked up on each call rather than kept, so each call uses whatever the
     * container returns at that moment.
     */
    override fun i(container: ServiceContainer): Any {
        return when (type) {
            0 -> CoroutineLauncher.asDispatcher(
                container.get(q_2(IoQualifier::class.java, Executor::class.java))
            )

            1 -> CoroutineLauncher.asDispatcher(
                container.get(
                    q_2(
                        LightweightQualifier::class.java,
                        Executor::class.java
                    )
                )
            )

            2 -> CoroutineLauncher.asDispatcher(
                container.get(
                    q_2(
                        BackgroundQualifier::class.java,
                        Executor::class.java
                    )
                )
            )

            else -> CoroutineLauncher.asDispatcher(
                container.get(q_2(UiQualifier::class.java, Executor::class.java))
            )
        }
    }

    companion object {
        @JvmField
        val ioExecutor: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val lightweightExecutor: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val backgroundExecutor: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val uiExecutor: ExecutorProvider = ExecutorProvider(3)
    }
}
