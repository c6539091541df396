package com.garsanor.subx.billing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A PRO purchase is sent to the server for registration; the licence server (its stand-in here)
 * refuses it, so the registration fails and can be retried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingClientLifecycleTest {

    @Test
    public void paidPurchaseIsSentForRegistrationAndTheRefusalIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // What the app's start does for WorkManager (the manifest turns off its own initializer).
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // WorkManager keeps one instance per test process.
        }
        BillingClientLifecycle billing = BillingClientLifecycle.Companion.getInstance(app);
        LifecycleOwner owner = () -> null;
        billing.onCreate(owner);
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("buyer@example.com", "secret-1");

        // Play billing answers unpaid on this machine: the test alone hands in a paid purchase,
        // through the listener that the billing client calls after a purchase.
        Purchase paid = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.garsanor.subx\",\"productId\":\"subx_pro\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
        Field listener = BillingClientLifecycle.class.getDeclaredField("purchasesUpdatedListener");
        listener.setAccessible(true);
        ((PurchasesUpdatedListener) listener.get(billing)).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(paid));
        assertEquals(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PURCHASE_COMPLETE,
                billing.getLastProRegistrationResult().getValue());
        ShadowLooper.idleMainLooper();

        assertEquals(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_FAILED,
                billing.getLastProRegistrationResult().getValue());
    }
}
