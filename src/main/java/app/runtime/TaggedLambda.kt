package app.runtime

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.advices.AdvicesFragment
/* Used only by tags no caller creates:
import app.descriptors.KSuspendFunction
*/
import app.drawer.DrawerActions
/*
import app.listeners.BillOptionsListener
*/
import app.news.NewsFragment
import app.overview.RegionScoreFragment
/*
import app.reflection.CallableReturnType
import app.reflection.CallableWrapper
import app.reflection.ReflectionTypes
import app.reflection.SuspendCallableSource
import app.reflection.SuspendCallableWrapper
import app.sqlite.OpenHelperConfig
import app.statement.SqlQuery
*/
import app.subscription2.ProFragment
/*
import app.support.SupportRequest
import app.support.SupportRequestBuilder
*/
import app.ui.AddDiscountNotificationFragment
import app.ui.CloudNotificationsFragment
import app.ui.CurrencyDrawerFragment
import app.ui.DiscountsFragment
import app.ui.DrawerRegionsFragment
import app.ui.ManageLabelFragment
import app.ui.ManagePaymentMethodDialog
import app.ui.NewServiceFragment
import app.ui.PriceHistoryDialog
import app.ui.PriceIncreasesFragment
import app.ui.ScreenLockFragment
import app.ui.ScreenLockOptionsFragment
import com.garsanor.subx.R
import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.ui.reports.ReportsFragment
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * Lambda instances that share one generated class.
 * Each lambda captures a target and behaves according to its integer tag.
 */
class TaggedLambda(
    val target: Any?,
    val tag: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Each tag expects one fixed target type; a target of any other type fails with
     * ClassCastException at the cast.
     */
    override fun invoke(): Any {
        return when (tag) {
/* No caller creates this kind; kept as the first commit has it.
            0 -> {
                val serviceInfo = target as ServicesSummaryFragment
                val file = serviceInfo.fileProvider()
                val absolutePath = file.absolutePath
                // The check and the registration share one lock, so two stores on the same file
                // cannot both pass the check.
                synchronized(ServicesSummaryFragment.lock) {
                    // The key is the absolute path, so different relative paths to one file still
                    // collide; a failed check registers nothing.
                    check(absolutePath !in ServicesSummaryFragment.activeFiles) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                    }
                    ServicesSummaryFragment.activeFiles.add(absolutePath)
                }
                return file
            }
            1 -> id.c0_2.M(target as androidx.lifecycle.h1_2)
            2 -> {
                val builder = target as SupportRequestBuilder
                SupportRequest(builder.first, builder.second)
            }
            3 -> {
                val pair = target as SqlQuery
                val sql = pair.sql
                val db = pair.database as v1.a0_2
                // Both assertions run before the statement is compiled, so a misuse fails before
                // any database handle is opened.
                db.assertNotSuspendingTransaction()
                db.assertNotMainThread()
                return db.openHelper.writableDatabase.compileStatement(sql)
            }
            4 -> {
                val config = target as OpenHelperConfig
                // A named database may be placed in the no-backup files directory.
                return if (config.name != null && config.useNoBackupDir) {
                    // A relative name is resolved under the no-backup directory and passed on as
                    // an absolute path.
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val newName = File(noBackupFilesDir, config.name)
                    a2.f_2(
                        config.context,
                        newName.absolutePath,
                        BillOptionsListener(null, 27),
                        config.callback,
                        config.allowDataLoss,
                    ).apply {
                        setWriteAheadLoggingEnabled(
                            config.walEnabled,
                        )
                    }
                } else {
                    // Without the no-backup option, or when the name is null, the name is passed
                    // on unchanged.
                    a2.f_2(
                        config.context,
                        config.name,
                        BillOptionsListener(null, 27),
                        config.callback,
                        config.allowDataLoss,
                    ).apply {
                        setWriteAheadLoggingEnabled(config.walEnabled)
                    }
                }
            }
*/
            // Tags 5 and 20 both run an action and return Unit.
            5 -> runAction()
            6 -> (target as ComponentActivity).viewModelStore
            7 -> (target as AdvicesFragment).viewModelFactory
            8 -> (target as BillsFragment).viewModelFactory
            9 -> (target as AddDiscountNotificationFragment).viewModelFactory
            10 -> (target as CloudNotificationsFragment).viewModelFactory!!
            11 -> (target as DiscountsFragment).viewModelFactory
            12 -> (target as CurrencyDrawerFragment).viewModelFactory
            13 -> (target as DrawerRegionsFragment).viewModelFactory
            14 -> (target as ManageLabelFragment).viewModelFactory
            15 -> (target as ManagePaymentMethodDialog).viewModelFactory
            16 -> (target as NewServiceFragment).viewModelFactory
            17 -> (target as PriceHistoryDialog).viewModelFactory
            18 -> (target as PriceIncreasesFragment).viewModelFactory
            19 -> (target as ScreenLockFragment).viewModelFactory
            20 -> runAction()
            21 -> (target as NewsFragment).viewModelFactory!!
            22 -> (target as ProFragment).viewModelFactory
            23 -> (target as RegionScoreFragment).viewModelFactory
            24 -> (target as ReportsFragment).viewModelFactory
            25 -> (target as Array<*>).iterator()
            26 -> (target as Iterable<*>).iterator()
/* No caller creates this kind; kept as the first commit has it.
            27 -> {
                val property = target as CallableReturnType
                val kCallable = property.callable.declaration()
                // For a suspend callable the return type is the lower bound of its continuation's type argument.
                val value = if (kCallable is KSuspendFunction<*> && kCallable.isSuspend) {
                    // A suspend function's last JVM parameter is its Continuation, whose type
                    // argument carries the real result type as a lower bound.
                    val genericType = property.callable.caller().parameterTypes().lastOrNull()
                    if (genericType is ParameterizedType && genericType.rawType == Continuation::class.java) {
                        ((genericType.actualTypeArguments.first() as? WildcardType)?.lowerBounds)?.last()
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The declared return type is used when the callable is not suspend or no
                // continuation bound was found.
                value ?: property.callable.caller().returnType
            }
            28 -> SuspendCallableWrapper(
                target as SuspendCallableSource,
            )
            else -> ReflectionTypes.of(
                (target as CallableWrapper).callable.caller(),
            )
*/
            else -> Unit
        }
    }

    /**
     * Gets the view model factory based on the lambda's tag and target.
     */
    val viewModelFactory: ViewModelProvider.Factory
        get() = when (tag) {
            // Tags 7 to 24 except 20 match the same cases in invoke.
            7 -> (target as AdvicesFragment).viewModelFactory
            8 -> (target as BillsFragment).viewModelFactory
            9 -> (target as AddDiscountNotificationFragment).viewModelFactory
            10 -> (target as CloudNotificationsFragment).viewModelFactory!!
            11 -> (target as DiscountsFragment).viewModelFactory
            12 -> (target as CurrencyDrawerFragment).viewModelFactory
            13 -> (target as DrawerRegionsFragment).viewModelFactory
            14 -> (target as ManageLabelFragment).viewModelFactory
            15 -> (target as ManagePaymentMethodDialog).viewModelFactory
            16 -> (target as NewServiceFragment).viewModelFactory
            17 -> (target as PriceHistoryDialog).viewModelFactory
            18 -> (target as PriceIncreasesFragment).viewModelFactory
            19 -> (target as ScreenLockFragment).viewModelFactory
            21 -> (target as NewsFragment).viewModelFactory!!
            22 -> (target as ProFragment).viewModelFactory
            23 -> (target as RegionScoreFragment).viewModelFactory
            24 -> (target as ReportsFragment).viewModelFactory
            else -> (target as ReportsFragment).viewModelFactory
        }

    /**
     * Runs the action for listener-style lambdas.
     */
    fun runAction() {
        // Tag 5 is handled here; every other tag, including 20, treats the target as a
        // ScreenLockOptionsFragment.
        when (tag) {
            5 -> (target as DrawerActions).scheduleCloudSyncDownload()
            else -> {
                val fragment = target as ScreenLockOptionsFragment
                // The listener is told the lock is on before the flag and the toggle's look are
                // updated.
                fragment.changeListener?.invoke(true)
                fragment.lockEnabled = true
                // requireContext throws if the fragment is not attached, so this runs only while
                // it is shown.
                fragment.binding.ivScreenLockToggle.setImageDrawable(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_on_black_24dp)
                )
                fragment.binding.ivScreenLockToggle.setColorFilter(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt)
                )
                fragment.enableAutoLockOptions()
                fragment.enableLockOptions()
            }
        }
    }

}
