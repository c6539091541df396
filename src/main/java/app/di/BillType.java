package app.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.locale.LocaleUtils;

import com.garsanor.subx.db.SubXDatabase;

import javax.inject.Provider;

/**
 * One class serves the app module's bindings, and index decides what get() gives: the context
 * (2) and the Room database (4) from the Application provider, one of the database's DAOs (every
 * other index) from the database provider.
 */
public final class BillType implements dagger.internal.Factory {
    public final LocaleUtils module;
    public final Provider provider;
    public final int index;

    public BillType(LocaleUtils module, Provider provider, int index) {
        this.module = module;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 2:
                return (Context) provider.get();
            case 4:
                // AppWorkScheduler runs when the database file is first created.
                Application application = (Application) provider.get();
                return Room.databaseBuilder(application, SubXDatabase.class, "subx.db")
                        .addCallback(new AppWorkScheduler(application))
                        .build();
            default:
                break;
        }
        SubXDatabase database = (SubXDatabase) provider.get();
        switch (index) {
            case 0:
                return database.getSubscriptionRepository();
            case 1:
                return database.getCloudSyncOperationDao();
            case 3:
                return database.getCurrencyDao();
            case 5:
                return database.getExchangeRateDao();
            case 6:
                return database.getIconDao();
            case 7:
                return database.getIncomeDao();
            case 8:
                return database.getLabelDao();
            case 9:
                return database.getNewsDao();
            case 10:
                return database.getPaymentMethodDao();
            case 11:
                return database.getPresetDao();
            case 12:
                return database.getRegionPercentileDao();
            case 13:
                return database.getSubscriptionDao();
            default:
                return database.getSystemParameterDao();
        }
    }
}
