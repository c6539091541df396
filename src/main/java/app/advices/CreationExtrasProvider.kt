package app.advices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default view-model creation extras, or the empty extras
 * when the owner does not provide defaults.
 */
class CreationExtrasProvider(val owner: kotlin.Lazy<*>, val kind: Int) :
    Lambda<g1.b_2>(0), kotlin.jvm.functions.Function0<g1.b_2> {

    /**
     * Every branch, including else, runs the same lookup, so kind never changes the result, and
     * any Int, negative or above 17, is accepted. The fallback is returned whenever the value from
     * u3.a_2.c(owner) does not implement HasDefaultViewModelProviderFactory.
     */
    fun creationExtras(): g1.b_2 = when (kind) {
        // The lookup runs again on each call and nothing is cached, so a later call reflects
        // whatever u3.a_2.c returns for the owner at that time.
        0 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        1 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        2 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        3 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        4 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        5 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        6 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        7 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        8 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        9 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        10 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        11 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        12 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        13 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        14 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        15 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        16 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        17 -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
        else -> u3.a_2.c(owner).let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: g1.a_2.b
    }

    /**
     * Entry point for callers holding this as a zero-argument function, matching the arity 0
     * passed to Lambda. Each kind delegates to creationExtras, so every call goes through the same
     * lookup and fallback.
     */
    override fun invoke(): g1.b_2 = when (kind) {
        0 -> creationExtras()
        1 -> creationExtras()
        2 -> creationExtras()
        3 -> creationExtras()
        4 -> creationExtras()
        5 -> creationExtras()
        6 -> creationExtras()
        7 -> creationExtras()
        8 -> creationExtras()
        9 -> creationExtras()
        10 -> creationExtras()
        11 -> creationExtras()
        12 -> creationExtras()
        13 -> creationExtras()
        14 -> creationExtras()
        15 -> creationExtras()
        16 -> creationExtras()
        17 -> creationExtras()
        else -> creationExtras()
    }
}
