/*
 * Builds view-model creation extras on demand from a lazily held owner. Reading owner.value
 * resolves the lazy, and the result is checked for HasDefaultViewModelProviderFactory: a match
 * returns its defaultViewModelCreationExtras, and anything else returns CreationExtras.Empty. The
 * class also implements Function0, so an instance can be passed wherever a () -> CreationExtras is
 * expected, and invoke forwards to creationExtras. The kind value only picks among branches that
 * do the same work.
 */
package app.advices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default view-model creation extras, or the empty extras
 * when the owner does not provide defaults.
 */
class CreationExtrasProvider(val owner: kotlin.Lazy<*>, val kind: Int) :
    Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {

    /**
     * Every branch, including else, runs the same lookup, so kind never changes the result, and
     * any Int, negative or above 17, is accepted. The fallback is returned whenever the value from
     * owner.value does not implement HasDefaultViewModelProviderFactory.
     */
    fun creationExtras(): CreationExtras = when (kind) {
        // The lookup runs again on each call and nothing is cached, so a later call reflects
        // whatever the owner holds at that time.
        0 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        // Reading owner.value on the first call runs the lazy's initializer if it has not run yet,
        // so any exception from that initializer surfaces here rather than at construction.
        1 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        2 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        3 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        4 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        5 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        6 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        7 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        8 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        // The let block returns null only from its else arm, when the type check fails, and the
        // elvis then turns that null into CreationExtras.Empty. For example, an owner whose value
        // is a plain String yields Empty.
        9 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        10 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        11 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        12 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        13 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        14 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        15 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        16 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        // Because kind is only compared and never stored elsewhere or changed, two instances built
        // with kinds 3 and 17 over the same owner return the same extras.
        17 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
        else -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null } ?: CreationExtras.Empty
    }

    /**
     * This is the Function0 entry point. Each kind branch, including else, calls creationExtras,
     * so calling the object as a function and calling creationExtras directly do the same lookup.
     * For example, kind 5 and kind 99 both reach it.
     */
    override fun invoke(): CreationExtras = when (kind) {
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
        // The value 17 is the last listed case. Any larger kind falls to else, which makes the
        // same call, so no kind value fails here.
        17 -> creationExtras()
        else -> creationExtras()
    }
}
