package app.ui2

import com.garsanor.subx.vo.PresetPlanWithRelations
import kotlinx.coroutines.withContext

/** Runs the preset-plan chain for [plan] on a separate dispatcher and waits for it to finish. */
suspend fun SubscriptionEditViewModel.launchPlanChain(
    plan: PresetPlanWithRelations,
    block: suspend () -> Unit,
) {
    // This suspends until the chain builder finishes. [block] is handed to the builder and is not
    // called here.
    withContext(
        id.k0_2.b,
        { PresetPlanChainBuilder(this@launchPlanChain, plan, (block as Any) as Function1<Any?, Any?>, null).invokeSuspend(Unit) },
    )
}
