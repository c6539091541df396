/*
 * Connects the app to Google Play Billing for the single in-app product "subx_pro", keeps
 * per-product state, and sends new purchases to a Firebase callable function for server
 * registration. onCreate must run first: it sets the lateinit auth, functions and billing client
 * and starts the connection. A successful setup runs the product-details query and the
 * owned-purchases query, while setup failures and disconnects schedule a reconnect with a doubling
 * delay. Play purchase updates and restorePurchases both go through processPurchaseList, which
 * registers each purchase with the server once. onProPurchaseRegistered then turns server failures
 * into LiveData results and mostly releases the purchase for another attempt.
 */
package com.garsanor.subx.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.android.gms.tasks.Task
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.functions
import kotlin.math.min

class BillingClientLifecycle private constructor(
    private val app: Application
) : DefaultLifecycleObserver {
    /**
     * These lateinit fields are assigned only in onCreate, so any method that touches them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var auth: FirebaseAuth
    private lateinit var billingClient: BillingClient
    private lateinit var functions: FirebaseFunctions

    /**
     * This map is filled only by productDetailsResponse, and launchBillingFlow returns silently
     * for an id missing here, so a purchase cannot start until the details query has succeeded.
     */
    val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * Three places write to this map: the details listener (it adds UNPURCHASED only when an id is
     * absent), setProductStateFromPurchase, and checkMissingProducts.
     */
    val productStateMap = mutableMapOf<String, ProductState>()

    enum class ProductState {
        PRODUCT_STATE_UNPURCHASED, PRODUCT_STATE_PENDING, PRODUCT_STATE_PURCHASED, PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    enum class ServerError {
        NOT_FOUND, ALREADY_OWNED, PERMISSION_DENIED, INTERNAL, PENDING_PURCHASE
    }

    /**
     * A purchase is added here before its server call, so it is registered once while that call is
     * in flight; onProPurchaseRegistered removes it on most failures so a later pass can send it
     * again.
     */
    private val purchasesProcessed = mutableSetOf<Purchase>()

    val lastProRegistrationResult = MutableLiveData<ProRegistrationResultType>()

    enum class ProRegistrationResultType {
        PRO_REGISTRATION_OK,
        PRO_REGISTRATION_PENDING,
        PRO_REGISTRATION_FAILED,
        PRO_REGISTRATION_ALREADY_PURCHASED,
        PRO_REGISTRATION_PROMO,
        PRO_REGISTRATION_PURCHASE_COMPLETE
    }

    val lastPurchaseValidationStatus = androidx.lifecycle.f0_2<PurchaseValidationStatus>()

    enum class PurchaseValidationStatus {
        SIGN_IN_REQUESTED, WAITING_NEW_USER_DETAILS, WAITING_USER_DETAILS, LAUNCH_FLOW, FINISHED
    }

    val lastRestorePurchaseStatus = androidx.lifecycle.f0_2<RestorePurchaseStatus>()

    enum class RestorePurchaseStatus {
        STARTED, FINISHED
    }

    /**
     * The delay starts at 1000 ms and is doubled after each scheduled retry, up to
     * RECONNECT_TIMER_MAX_TIME_MILLISECONDS.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    /**
     * Results that are not OK, or that have a null purchase list, are ignored here.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchaseList(purchases)
        }
    }


    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val responseCode = billingResult.responseCode

            // Both queries are asynchronous and write to the same maps, so their callbacks may
            // arrive in either order.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                queryProductDetails()
                queryPurchasedOrPendingPurchases()
            } else {
                retryBillingServiceConnectionWithExponentialBackoff()
            }
        }

        override fun onBillingServiceDisconnected() {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    /**
     * The retry is posted to the main-looper handler after the current delay, and only then is the
     * delay doubled. Retries therefore wait 1000, 2000, 4000 … 512000 ms, then min(1024000,
     * 900000) = 900000 ms for every retry after that.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        handler.postDelayed(
            {
                // By the time the retry runs, the connection may already be restored, so a ready
                // client is not reconnected.
                if (!billingClient.isReady) {
                    billingClient.startConnection(billingClientStateListener)
                }
            },
            reconnectMilliseconds
        )
        reconnectMilliseconds = min(
            reconnectMilliseconds * 2,
            RECONNECT_TIMER_MAX_TIME_MILLISECONDS
        )
    }

    /**
     * Each returned ProductDetails is cached under its product id; an empty list leaves both maps
     * unchanged.
     */
    private val productDetailsResponse = ProductDetailsResponseListener { billingResult, list ->
        val response = billingResult.responseCode
        when {
            BillingResponse.isOk_impl(response) -> {
                list.takeIf { it.isNotEmpty() }?.let { productDetailsList ->
                    for (productDetails in productDetailsList) {
                        val productId = productDetails.productId
                        productDetailsMap[productId] = productDetails

                        // A state that the purchase query has already set is not overwritten,
                        // since that query may finish before this one.
                        if (productStateMap[productId] == null) {
                            productStateMap[productId] =
                                ProductState.PRODUCT_STATE_UNPURCHASED
                        }
                    }
                }
            }

            else -> {
                BillingResponse.isTerribleFailure_impl(response)
            }
        }
    }

    /**
     * States are first set from the purchases the user owns, and then every tracked product absent
     * from that list is reset.
     */
    private val purchasesResponseListener = PurchasesResponseListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in list) {
                setProductStateFromPurchase(purchase)
            }

            checkMissingProducts(list)
        }
    }

    /**
     * Every product id in productStateMap that appears in no purchase's product list is reset to
     * UNPURCHASED. For example, {subx_pro=PURCHASED} with an empty list becomes
     * {subx_pro=UNPURCHASED}. The ids are collected first and written afterwards, so the map is
     * not changed while it is being iterated, which would throw ConcurrentModificationException.
     */
    private fun checkMissingProducts(list: List<Purchase>) {
        val missingProductIds = mutableListOf<String>()
        for (purchase in productStateMap) {
            var purchaseFound = false
            for (productDetails in list) {
                if (productDetails.products.contains(purchase.key)) {
                    purchaseFound = true
                    break
                }
            }

            if (!purchaseFound) {
                missingProductIds.add(purchase.key)
            }
        }

        for (productId in missingProductIds) {
            productStateMap[productId] = ProductState.PRODUCT_STATE_UNPURCHASED
        }
    }

    /**
     * Only the "subx_pro" entries of a purchase change state. PENDING maps to PENDING; PURCHASED
     * maps to PURCHASED or PURCHASED_AND_ACKNOWLEDGED, depending on acknowledgement;
     * UNSPECIFIED_STATE maps to UNPURCHASED.
     */
    private fun setProductStateFromPurchase(purchase: Purchase) {
        for (product in purchase.products) {
            if (product == "subx_pro") {
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        productStateMap[product] = ProductState.PRODUCT_STATE_PENDING
                    }

                    Purchase.PurchaseState.PURCHASED -> {
                        productStateMap[product] = if (purchase.isAcknowledged) {
                            ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
                        } else {
                            ProductState.PRODUCT_STATE_PURCHASED
                        }
                    }

                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        productStateMap[product] = ProductState.PRODUCT_STATE_UNPURCHASED
                    }
                }
            }
        }
    }

    /**
     * onNotifyPurchase is called only when the first purchase whose first product is subx_pro is
     * PURCHASED, is unacknowledged or has no orderId, and is not already in purchasesProcessed.
     * Otherwise nothing is called, and that includes a failed query.
     */
    fun isProPurchaseUnconsumed(onNotifyPurchase: () -> Unit) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.firstOrNull { it.products[0] == "subx_pro" }?.let { purchase ->
                    val isValid = when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> !purchase.isAcknowledged || purchase.orderId.isNullOrEmpty()
                        else -> false
                    }
                    if (isValid && !purchasesProcessed.contains(purchase)) {
                        onNotifyPurchase()
                    }
                }


            }
        }
    }

    fun launchBillingFlow(activity: Activity, productId: String, userId: String) {
        val productDetails = productDetailsMap[productId] ?: return

        val base64UserId = Base64.encodeToString(userId.toByteArray(), 0).trim()

        val billingFlowParamsProductDetailsParamsBuilder =
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)

        val productDetailsParamsList = listOf(billingFlowParamsProductDetailsParamsBuilder.build())


        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(base64UserId).build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * A null list, a missing user or an anonymous user ends the method before the loop runs, so in
     * those cases not even the product states are updated.
     */
    private fun processPurchaseList(list: List<Purchase>?) {
        val purchases = list ?: return
        val currentUser = auth.currentUser
        if (currentUser == null || currentUser.isAnonymous) return

        for (purchase in purchases) {
            // The state is updated for every purchase before the subx_pro filter and the skip
            // checks are applied.
            setProductStateFromPurchase(purchase)

            if (purchase.products[0] == "subx_pro") {
                if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    continue
                }
                val isAcknowledged = purchase.isAcknowledged
                val isProcessedByServer = !purchase.orderId.isNullOrEmpty()

                // Skip purchases that are both acknowledged and carry an order id
                if (isAcknowledged && isProcessedByServer) continue

                // The contains check followed by add gives each purchase at most one in-flight
                // registration call.
                if (purchasesProcessed.contains(purchase)) continue
                purchasesProcessed.add(purchase)
                val productId = purchase.products[0]
                val token = purchase.purchaseToken
                // The callable receives the product id under SKU_KEY and the purchase token under
                // PURCHASE_TOKEN_KEY.
                val data = hashMapOf(SKU_KEY to productId, PURCHASE_TOKEN_KEY to token)
                functions.getHttpsCallable("register_pro_purchase").call(data)
                    .addOnCompleteListener { task ->
                        onProPurchaseRegistered(this, purchase, currentUser, task)
                    }

                // This value is posted as soon as the call is issued, before the server answers.
                // onProPurchaseRegistered may later replace it with PENDING or FAILED; a success
                // posts nothing more.
                lastProRegistrationResult.value =
                    ProRegistrationResultType.PRO_REGISTRATION_PURCHASE_COMPLETE
            }
        }
    }

    /**
     * FirebaseFunctionsException codes are mapped to ServerError. NOT_FOUND becomes
     * PENDING_PURCHASE only when the message equals PENDING_PURCHASE_ERROR_MESSAGE exactly, and
     * NOT_FOUND otherwise. Any other code, or any other exception type, returns null, which lands
     * in the else branch of onProPurchaseRegistered.
     */
    private fun serverErrorFromFirebaseException(e: Exception?): ServerError? {
        if (e is FirebaseFunctionsException) {
            return when (e.code) {
                FirebaseFunctionsException.Code.NOT_FOUND -> if (e.message != null && e.message!!.isNotBlank() && e.message == PENDING_PURCHASE_ERROR_MESSAGE) {
                    ServerError.PENDING_PURCHASE
                } else {
                    ServerError.NOT_FOUND
                }

                FirebaseFunctionsException.Code.ALREADY_EXISTS -> ServerError.ALREADY_OWNED
                FirebaseFunctionsException.Code.PERMISSION_DENIED -> ServerError.PERMISSION_DENIED
                FirebaseFunctionsException.Code.INTERNAL, FirebaseFunctionsException.Code.RESOURCE_EXHAUSTED -> ServerError.INTERNAL

                else -> null
            }
        }

        return null
    }


    /**
     * onCreate must run before any other method here. enablePendingPurchases lets Play report
     * purchases in the PENDING state, which setProductStateFromPurchase handles.
     */
    override fun onCreate(owner: LifecycleOwner) {
        auth = Firebase.auth
        functions = Firebase.functions

        billingClient = BillingClient.newBuilder(app.applicationContext).enablePendingPurchases()
            .setListener(purchasesUpdatedListener).build()

        if (!billingClient.isReady) {
            billingClient.startConnection(billingClientStateListener)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Details are requested only for subx_pro as an INAPP product, and the result reaches
     * productDetailsMap through productDetailsResponse.
     */
    fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId("subx_pro")
            .setProductType(BillingClient.ProductType.INAPP).build()
        val params =
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()

        billingClient.queryProductDetailsAsync(params, productDetailsResponse)

    }

    fun queryPurchasedOrPendingPurchases() {
        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        billingClient.queryPurchasesAsync(params, purchasesResponseListener)
    }

    /**
     * Unlike the startup query, restorePurchases also sends unregistered purchases to the server.
     * FINISHED is posted whether or not the query succeeded, and STARTED is not set here.
     */
    fun restorePurchases() {
        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()

        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchaseList(purchases)
                checkMissingProducts(purchases)
            }

            lastRestorePurchaseStatus.value = RestorePurchaseStatus.FINISHED
        }
    }

    companion object {
        private const val SKU_KEY = "sku"
        private const val PURCHASE_TOKEN_KEY = "token"

        private const val PENDING_PURCHASE_ERROR_MESSAGE = "Pending purchase"

        private const val RECONNECT_TIMER_START_MILLISECONDS = 1_000L
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1_000L
        /**
         * A single main-looper handler is shared by all reconnect posts.
         */
        private val handler = Handler(Looper.getMainLooper())

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * The server's answer to a purchase registration: a failure posts PENDING or FAILED and
         * lets the purchase be retried (AuthTaskCompleteListener kind 0 hands on here too).
         */
        @JvmStatic
        fun onProPurchaseRegistered(lifecycle: BillingClientLifecycle, purchase: Purchase, currentUser: FirebaseUser, task: Task<*>) = with(lifecycle) {
            // A successful task changes nothing here. NOT_FOUND with an empty orderId keeps the
            // purchase in purchasesProcessed and posts no result.
            if (!task.isSuccessful) {
                when (serverErrorFromFirebaseException(task.exception)) {
                    ServerError.PENDING_PURCHASE -> {
                        purchasesProcessed.remove(purchase)
                        lastProRegistrationResult.value =
                            ProRegistrationResultType.PRO_REGISTRATION_PENDING

                    }

                    ServerError.NOT_FOUND -> {
                        if (!purchase.orderId.isNullOrEmpty()) {
                            purchasesProcessed.remove(
                                purchase
                            )

                            task.exception?.let {
                                FirebaseCrashlytics.getInstance().setUserId(currentUser.uid)
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }

                            lastProRegistrationResult.value =
                                ProRegistrationResultType.PRO_REGISTRATION_FAILED

                        }
                    }

                    else -> {
                        purchasesProcessed.remove(purchase)

                        task.exception?.let {
                            FirebaseCrashlytics.getInstance().setUserId(currentUser.uid)
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }

                        lastProRegistrationResult.value =
                            ProRegistrationResultType.PRO_REGISTRATION_FAILED

                    }
                }
            }
        }

        /**
         * getInstance uses double-checked locking: only the first call's Application is used, and
         * later arguments are ignored once an instance exists.
         */
        fun getInstance(app: Application): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
    }
}
