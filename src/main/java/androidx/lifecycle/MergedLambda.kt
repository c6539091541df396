package androidx.lifecycle

/* The first commit's imports; only kinds 12-15 (HomeObserverCoroutine) are created in the app, and only their imports stay open.
import adapters.EntryListAdapter
import android.app.Activity
*/
import android.view.View
/*
import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import binaryclasses.CommonHelpers
import binaryclasses.FoundKotlinClass
import binaryheader.HeaderKind
import classfinding.FinderRequest
import classloading.ClassLoading
import com.garsanor.subx.R
*/
import com.garsanor.subx.ui.home.HomeFragment
import com.garsanor.subx.vo.HomeSetting
/*
import com.facebook.FacebookSdk
import com.facebook.login.LoginFragment
import databinding.CloudNotificationsBindingImpl
import databinding.DiscountsBindingImpl
import descriptorimpl.EnumEntryDescriptor
import descriptorimpl.NamedElement
import descriptorimpl.PropertyNode
import descriptors.ClassInfo
import descriptorutil.DescriptorHelpers
import deserialcontext.DeserializationContext
import deserialization.ArgumentCountOf
import deserialization.DeserializationComponents
import deserialization.DeserializationLambda
import deserialization.OuterClassIdOf
import homelists.CellAdapter
*/
import app.home.HomeCellAdapter
import app.home.HomeDelayedTask
/*
import java.util.concurrent.CancellationException
import javaresolve.ResolverContext
import javascope.ClassNotFound
import javascope.ClassRequest
import javascope.FoundClass
import javascope.JavaClassDescriptor
import javascope.JavaClassMemberScope
import javascope.PackageMemberScope
import javascope.SyntheticClass
*/
import kotlin.jvm.internal.Lambda
/*
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import locking.OwnedMutex
import naming.ClassIdentifier
import naming.SimpleName
import nametables.NameTable
import navsupport.NavLambdas
import app.news.NewsFragment
import protos.TypeProto
import reflection.KotlinClassFactory
import reflection.ReflectionLambda
import reflectruntime.ReflectClassFinder
import reflectruntime.ReflectKotlinClass
import reflectstructure.ReflectJavaClass
import reflectstructure.ReflectJavaField
import app.ui.CloudNotificationsAdapter
import app.ui.CloudNotificationsFragment
import app.ui.CloudNotificationsViewModel
import app.ui.CurrencyDrawerFragment
import app.ui.DiscountsFragment
import app.ui.DrawerRegionsFragment
import app.ui.ManageLabelFragment
import app.ui.ManagePaymentMethodDialog
import app.ui.MultiCellAdapter
*/
import app.ui.MultiTypeListAdapter
/*
import screens.SortOrderComparator
import shared.LookupResult
import sources.SourceFactory
import storage.LazyValue
import storage.LockedStorage
import tables.Entry
import tables.EntryTable
import typereading.TypeReader
*/
import app.home.CellAdapter

/**
 * Several single-argument callbacks merged into one class; [id] selects the one that runs.
 */
class MergedLambda(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

/* No caller creates this kind; kept as the first commit has it.
    /** Returns the placeholder class for a class id that could not be resolved. */
    fun findMissingClass(index: Int): ClassInfo {
        val reader = first as TypeReader
        val classId = kotlin.jvm.internal.z_2.H(
            (reader.context as DeserializationContext).nameResolver as NameTable,
            index,
        )
        val proto = second as TypeProto
        // The sequence starts with `proto` itself and stops at the first null returned by the
        // lambda, so the list is never empty.
        val argumentCounts = generateSequence(proto, DeserializationLambda(this, 2) as (TypeProto) -> TypeProto?)
            .map(ArgumentCountOf)
            .toMutableList()
        // Counts the class id plus each outer id. For `Outer.Inner` this gives 2, so a chain that
        // yields only `[2]` is padded to `[2, 0]`. That leaves one argument count per nesting
        // level, with 0 for levels the type gives no arguments.
        val nestingLevel = generateSequence(classId, OuterClassIdOf).count()
        while (argumentCounts.size < nestingLevel) {
            argumentCounts.add(0)
        }
        return ((reader.context as DeserializationContext).components as DeserializationComponents)
            .notFoundClasses.getOrCreateClass(classId, argumentCounts)
    }
*/

/* No caller creates this kind; kept as the first commit has it.
    /**
     * For id 3 this passes the deferred's outcome to the completer. For every other id it unlocks
     * the `OwnedMutex` in `first` with `second` as owner, whatever `cause` is.
     */
    fun onCompletion(cause: Throwable?) {
        when (id) {
            3 -> {
                // Forwards the outcome of the deferred to the future's completer.
                if (cause != null) {
                    // A cancellation cancels the future instead of failing it. `attemptedSetting`
                    // is set before the attempt, even when the future is already gone.
                    if (cause is CancellationException) {
                        val completer = first as CallbackToFutureAdapter.Completer<Any?>
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            // References are cleared only when the delegate accepted the outcome.
                            // If the future was already completed, they are kept.
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = first as CallbackToFutureAdapter.Completer<Any?>
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(cause)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = first as CallbackToFutureAdapter.Completer<Any?>
                    // `getCompleted` is only called on this branch, where `cause` is null and the
                    // deferred has completed normally. Calling it before completion throws.
                    val value = (second as Deferred<*>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            else -> (first as OwnedMutex).unlock(second)
        }
    }
*/

    /**
     * Ids 6 to 15 have their own branches. Id 16 and any other id reach the final branch, which
     * expects a `NewsFragment`.
     */
    fun onListChanged(list: List<*>) {
        when (id) {
/* No caller creates this kind; kept as the first commit has it.
            6 -> {
                val fragment = first as CloudNotificationsFragment
                // Updates the bound notification count and schedules a rebind.
                val binding = fragment.getBinding() as CloudNotificationsBindingImpl
                val size = list.size
                binding.notificationCount = size
                synchronized(binding) {
                    // OR keeps any other pending dirty bits. The bit is set before notifying and
                    // rebinding so the rebind sees it.
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.notifyPropertyChanged(81)
                binding.requestRebind()
                fragment.getBinding().toolbar.menu.findItem(R.id.delete_all_notifications)
                    .isVisible = list.isNotEmpty()
                (second as CloudNotificationsAdapter).submitList(list)
                val viewModel = fragment.viewModelLazy.value as CloudNotificationsViewModel
                viewModel.viewModelScope.launch { viewModel.markAllAsSeen() }
            }
            7 -> {
                val binding = (first as DiscountsFragment).getBinding() as DiscountsBindingImpl
                val size = list.size
                binding.discountCount = size
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 2L
                }
                binding.notifyPropertyChanged(87)
                binding.requestRebind()
                (second as EntryListAdapter).submitList(list)
            }
            8 -> {
                // Works on a mutable copy, so the incoming list is never reordered.
                val items = list.toMutableList()
                val fragment = first as CurrencyDrawerFragment
                if (items.size > 1) {
                    // Sorting happens before the selected entry is moved. Example: `[B, A, C]`
                    // with C selected sorts to `[A, B, C]` and ends as `[C, A, B]`.
                    items.sortWith(SortOrderComparator(3, fragment) as Comparator<Any?>)
                }
                // Moves the selected entry to the top.
                if (fragment.selectedCurrency != null) {
                    // This matches by equality. Case 9 matches by reference instead.
                    val index = items.indexOfFirst { it == fragment.selectedCurrency }
                    if (index != -1) {
                        items.removeAt(index)
                        // The fragment's own instance is reinserted, not the element that was
                        // removed.
                        items.add(0, fragment.selectedCurrency)
                    }
                }
                (second as MultiCellAdapter).submitList(items)
            }
            9 -> {
                val items = list.toMutableList()
                val fragment = first as DrawerRegionsFragment
                // Moves the selected entry to the top.
                if (fragment.selectedCountry != null) {
                    // Reference identity: a distinct but equal country object is not moved to the
                    // top.
                    val index = items.indexOfFirst { it === fragment.selectedCountry }
                    if (index != -1) {
                        items.removeAt(index)
                        items.add(0, fragment.selectedCountry)
                    }
                }
                (second as MultiCellAdapter).submitList(items)
            }
            10 -> {
                (first as MultiTypeListAdapter).submitList(list)
                (second as ManageLabelFragment).getBinding().recyclerView.adapter?.notifyDataSetChanged()
            }
            11 -> {
                (first as MultiTypeListAdapter).submitList(list)
                (second as ManagePaymentMethodDialog).getBinding().recyclerView.adapter?.notifyDataSetChanged()
            }
*/
            12 -> {
                val fragment = first as HomeFragment
                // An empty list keeps the shimmer placeholder running.
                if (list.isNotEmpty()) {
                    fragment.binding.servicesShimmer.stopShimmer()
                    fragment.binding.servicesShimmer.visibility = View.GONE
                }
                // The section is shown whenever its setting is enabled, even for an empty list.
                if (fragment.isSectionEnabled(HomeSetting.SERVICES)) {
                    fragment.binding.servicesSection.visibility = View.VISIBLE
                }
                (second as HomeCellAdapter).submitList(list)
                fragment.viewModel.onServicesUpdated()
                fragment.adjustLayoutHeight()
            }
            13 -> {
                val fragment = first as HomeFragment
                // When this is false, nothing happens, including `submitList`.
                if (fragment.isHomeSettingVisible(HomeSetting.NEWS)) {
                    fragment.binding.homeNewsRecyclerView.viewTreeObserver
                        .addOnGlobalLayoutListener(fragment.newsLayoutListener)
                    if (list.isNotEmpty()) {
                        fragment.binding.homeNewsShimmer.stopShimmer()
                        fragment.binding.homeNewsShimmer.visibility = View.GONE
                    }
                    val homeNewsListNoEntries: View = fragment.binding.homeNewsListNoEntries
                    homeNewsListNoEntries.visibility =
                        if (list.isEmpty() && fragment.viewModel.newsLoading.value == false) View.VISIBLE else View.GONE
                    val homeNewsRecyclerView: View = fragment.binding.homeNewsRecyclerView
                    // INVISIBLE rather than GONE keeps the list's layout space while it is empty.
                    homeNewsRecyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    (second as HomeCellAdapter).submitList(list)
                    fragment.adjustLayoutHeight()
                }
            }
            14 -> {
                val fragment = first as HomeFragment
                if (list.isNotEmpty()) {
                    fragment.binding.priceIncreasesShimmer.stopShimmer()
                    fragment.binding.priceIncreasesShimmer.visibility = View.GONE
                }
                if (fragment.isSectionEnabled(HomeSetting.PRICE_INCREASES)) {
                    fragment.binding.priceIncreasesSection.visibility = View.VISIBLE
                }
                (second as MultiTypeListAdapter).submitList(list)
                val binding = fragment.binding
                val task = HomeDelayedTask(fragment, 10)
                // Posting defers the task to a later pass of the view's message queue, after this
                // callback returns.
                binding.priceIncreasesList.post(task)
            }
            15 -> {
                (first as CellAdapter).submitList(list)
                val fragment = second as HomeFragment
                HomeFragment.refreshSections(fragment)
                fragment.adjustLayoutHeight()
            }
            else -> {
/* No caller creates this kind; kept as the first commit has it.
                val fragment = first as NewsFragment
                // Only updates the list once every source has finished loading.
                val states = fragment.getViewModel().sourceStates.values as Iterable<Boolean>
                // `all` is true for an empty map, so with no sources the list updates at once.
                if (states.all { it }) {
                    val newsListNoEntries: View = fragment.getBinding().newsListNoEntries
                    newsListNoEntries.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    val newsList: View = fragment.getBinding().newsList
                    newsList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    val query = fragment.getViewModel().searchQuery.value as CharSequence?
                    if (query.isNullOrEmpty() && fragment.getViewModel().filtersActive.value != true) {
                        fragment.getBinding().filterInfo.visibility = View.GONE
                    } else {
                        fragment.getBinding().filterInfo.visibility = View.VISIBLE
                    }
                    (second as EntryListAdapter).submitList(list)
                }
*/
            }
        }
    }

    /**
     * Ids not listed below fall through to `onCompletion` and unlock the mutex.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
/* No caller creates this kind; kept as the first commit has it.
            0 -> {
                (first as MediatorLiveData<Any?>).value = (second as (Any?) -> Any?).invoke(p1)
                return Unit
            }
            1 -> {
                val builder = p1 as NavOptionsBuilder
                builder.anim(NavLambdas.animations)
                val destination = first as NavDestination
                var popToStart = false
                if (destination is NavGraph) {
                    val navController = second as NavController
                    // Pops to the start destination unless the current destination's parent is in the hierarchy.
                    if (generateSequence<NavDestination>(destination, NavLambdas.parentOf)
                            .none { it == navController.currentDestination?.parent }
                    ) {
                        popToStart = true
                    }
                }
                if (popToStart) {
                    // Pops back to the start destination of the controller's whole graph, not of
                    // `destination`.
                    builder.popUpTo(
                        (second as NavController).graph.findStartDestination().id,
                        NavLambdas.popUpToOptions,
                    )
                }
                return Unit
            }
            3 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }
*/
            6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> {
                onListChanged(p1 as List<*>)
                return Unit
            }
/* No caller creates this kind; kept as the first commit has it.
            17 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                // Only an OK result is forwarded to the login client. Any other result finishes
                // the activity without forwarding.
                if (resultCode == Activity.RESULT_OK) {
                    (first as LoginFragment).loginClient
                        .onActivityResult(FacebookSdk.getCallbackRequestCodeOffset() + 0, resultCode, result.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                return Unit
            }
            18 -> {
                val accessorName = p1 as SimpleName
                val property: NamedElement = second as PropertyNode
                val collection: Collection<*>
                // A property whose own name matches yields just itself. Otherwise the result holds
                // the inherited functions of that name followed by the declared ones.
                if (property.getName() == accessorName) {
                    collection = listOf(property)
                } else {
                    val scope = first as JavaClassMemberScope
                    val list = JavaClassMemberScope.functionsNamed(scope, accessorName)
                    collection = JavaClassMemberScope.inheritedFunctionsNamed(scope, accessorName) + list
                }
                return collection
            }
            19 -> {
                var result: ClassInfo? = null
                val name = p1 as SimpleName
                val scope = first as JavaClassMemberScope
                // Names in the nested-class index are resolved only as nested classes. Other names
                // are tried as enum entries, and the result is null if neither matches.
                if (!(scope.nestedClassIndex.invoke() as Set<*>).contains(name)) {
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (field != null) {
                        val context = second as ResolverContext
                        val storage = context.components.storage
                        val computeNames = ReflectionLambda(this, 16)
                        val lazyNames = LazyValue(storage as LockedStorage, computeNames)
                        val components = context.components
                        result = EnumEntryDescriptor.create(
                            components.storage,
                            scope.ownerDescriptor,
                            name,
                            lazyNames,
                            CommonHelpers.resolveAnnotations(context, field),
                            (components.sourceFactory as SourceFactory).sourceOf(field),
                        )
                    }
                } else {
                    val context = second as ResolverContext
                    val classFinder = context.components.classFinder
                    val owner = scope.ownerDescriptor
                    // Throws if the owner has no class id.
                    val ownerId = DescriptorHelpers.classIdOf(owner)!!
                    val nestedId = ownerId.createNested(name)
                    val outerClass = scope.outerJavaClass
                    val javaClass = classFinder.findClass(FinderRequest(nestedId, outerClass, 2))
                    if (javaClass != null) {
                        result = JavaClassDescriptor(context, owner, javaClass, null)
                    }
                }
                return result
            }
            20 -> {
                var result: ClassInfo? = null
                val request = p1 as ClassRequest
                val scope = first as PackageMemberScope
                val packageName = scope.packageFragment.fqName
                val name = request.name
                val classId = ClassIdentifier(packageName, name)
                var knownClass = request.knownClass
                val found: FoundKotlinClass?
                if (knownClass != null) {
                    val finder = (second as ResolverContext).components.kotlinClassFinder as ReflectClassFinder
                    val className = (knownClass as ReflectJavaClass).fqName().asString()
                    val loadedClass = ClassLoading.tryLoadClass(finder.classLoader, className)
                    if (loadedClass != null) {
                        val reflectClass = KotlinClassFactory.create(loadedClass)
                        found = if (reflectClass != null) FoundKotlinClass(reflectClass) else null
                    } else {
                        // A class the loader cannot load counts as not found.
                        found = null
                    }
                } else {
                    found = ((second as ResolverContext).components.kotlinClassFinder as ReflectClassFinder)
                        .findKotlinClass(classId)
                }
                val kotlinClass = found?.kotlinClass
                val kotlinClassId = if (kotlinClass != null) (kotlinClass as ReflectKotlinClass).classId() else null
                // Nested and local Kotlin classes are not looked up at package level.
                if (kotlinClassId == null || !kotlinClassId.isNested() && !kotlinClassId.isLocal) {
                    var lookup: LookupResult = ClassNotFound
                    if (kotlinClass != null) {
                        val reflectClass = kotlinClass as ReflectKotlinClass
                        // Only CLASS headers are deserialized. Other kinds become
                        // `SyntheticClass`, which leaves the result null with no Java fallback.
                        if (reflectClass.header.kind == HeaderKind.CLASS) {
                            val resolver = scope.context.components.descriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor = if (classData != null) {
                                val components = resolver.components
                                val id = reflectClass.classId()
                                components.classDeserializer.deserializeClass(id, classData)
                            } else {
                                null
                            }
                            // Missing class data or a failed deserialization leaves
                            // `ClassNotFound`, which allows the Java fallback below.
                            if (descriptor != null) {
                                lookup = FoundClass(descriptor)
                            }
                        } else {
                            lookup = SyntheticClass
                        }
                    }
                    if (lookup is FoundClass) {
                        result = lookup.descriptor
                    } else if (lookup !is SyntheticClass) {
                        // Lookup is expected to be one of the three handled results. Anything else
                        // throws.
                        if (lookup !is ClassNotFound) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The Java finder is queried only when the request carried no class.
                        if (knownClass == null) {
                            knownClass = (second as ResolverContext).components.classFinder
                                .findClass(FinderRequest(classId, null, 4))
                        }
                        val fqName = if (knownClass != null) (knownClass as ReflectJavaClass).fqName() else null
                        // A root name has no parent package, so it is skipped.
                        if (fqName != null && !fqName.isRoot()) {
                            val parentName = fqName.parent()
                            val packageFragment = scope.packageFragment
                            // The Java class is accepted only if its parent name equals this
                            // package. This stops a same-named class elsewhere from being
                            // returned.
                            if (parentName == packageFragment.fqName) {
                                val context = second as ResolverContext
                                result = JavaClassDescriptor(context, packageFragment, knownClass!!, null)
                            }
                        }
                    }
                }
                return result
            }
            21 -> {
                // The index is used both to read the table and as the fallback's argument.
                val index = (p1 as Number).toInt()
                // On a null entry the fallback is invoked with the index. Its result is returned
                // but not written back to the table here.
                val entry = (first as EntryTable).entries.get(index) as Entry?
                return entry ?: (second as (Any?) -> Any?).invoke(index) as Entry?
            }
            22 -> return findMissingClass((p1 as Number).toInt())
*/
            else -> {
/* No caller creates this kind; kept as the first commit has it.
                onCompletion(p1 as Throwable?)
*/
                return Unit
            }
        }
    }
}
