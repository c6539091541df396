package app.ui2

import androidx.fragment.app.o_2
import com.garsanor.subx.vo.NotificationType

/** Forwards a selected [NotificationType] and its value to the owning fragment. */
class FragmentLambda(
    val target: o_2,
    val type: Int,
) : (NotificationType, Int?) -> Unit {
    override fun invoke(notificationType: NotificationType, value: Int?) {
        when (type) {
            // Only type 0 expects a CustomIncomeFragment. Every other type casts to
            // CustomSubFragment and throws if target is not one.
            0 -> (target as CustomIncomeFragment).paymentMethodPicker.setNotification(notificationType, value)
            else -> (target as CustomSubFragment).chipHelper.setNotification(notificationType, value)
        }
    }
}
