package com.garsanor.subx.vo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

@Entity(
    tableName = "payment_method"
)
data class PaymentMethod(
    @PrimaryKey(autoGenerate = true) val paymentMethodId: Long,
    var name: String
) {

    /**
     * A Gson round trip gives a separate instance carrying the same paymentMethodId and name.
     */
    fun deepCopy(): PaymentMethod {
        // Serialize the object to JSON string
        val jsonDevice = Gson().toJson(this)
        // Deserialize the JSON string back into an object
        return Gson().fromJson(jsonDevice, PaymentMethod::class.java)
    }
}
