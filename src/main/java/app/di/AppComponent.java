/*
 * Builds the application's object graph of providers and factories in one constructor pass,
 * starting from an Application and a LocaleUtils read off the module argument. The Application is
 * wrapped in a context holder, and two base providers are derived from it. Worker providers are
 * built on both bases, and further providers are built in pairs on the second base. Those feed a
 * set of view-model factories, which are collected into a map keyed by view-model class and
 * exposed through multiMapProvider. Each constructor call receives the current value of a field,
 * so every field must be assigned before any later statement passes it on.
 */
package app.di;

import android.app.Application;

import app.locale.LocaleUtils;

import java.util.LinkedHashMap;

/**
 * Every built dependency is held in a public field. The constructor assigns each field other than
 * the two ComponentProvider ones once, in dependency order.
 */
public final class AppComponent {
    /**
     * Field initializers run before the constructor body, so this provider receives a reference to
     * the component while every field below is still null. The two ComponentProvider fields differ
     * only in the int argument: 0 here and 1 for the next.
     */
    public ComponentProvider mainActivityInjectorProvider = new ComponentProvider(this, 0);

    public ComponentProvider messagingServiceInjectorProvider = new ComponentProvider(this, 1);

    /**
     * Holds the Application taken from the module and is the only input besides the LocaleUtils to
     * the two base providers.
     */
    public app.inject.ContextHolder applicationContextProvider;

    /**
     * Base provider that every worker provider takes as its first argument. It is built from
     * BillType with int 2, where the secondary base uses 4.
     */
    public app.provider.ProviderRef cacheProviderPrimary;

    /**
     * Besides serving every worker provider, this is the provider that each BillType in the paired
     * section is built on, in place of the context holder.
     */
    public app.provider.ProviderRef cacheProviderSecondary;

    public app.repository.DaoFactory seedDatabaseWorkerProvider;

    public app.sync2.WorkerSwitchProvider updateStatusesWorkerProvider;

    public app.repository.DaoFactory updateExchangeRatesWorkerProvider;

    public app.repository.DaoFactory showNotificationsWorkerProvider;

    public app.sync2.WorkerSwitchProvider updatePresetsWorkerProvider;

    public app.repository.DaoFactory periodicWorkerProvider;

    public app.repository.DaoFactory syncStatsWorkerProvider;

    public app.sync2.WorkerSwitchProvider updateRegionScoresWorkerProvider;

    public app.repository.DaoFactory updateCommonParametersWorkerProvider;

    public app.sync2.WorkerSwitchProvider upgradePlansWorkerProvider;

    public app.repository.DaoFactory cloudSyncUploadWorkerProvider;

    public app.repository.DaoFactory cloudSyncDownloadWorkerProvider;

    public app.repository.DaoFactory cloudSyncDiffWorkerProvider;

    public app.repository.DaoFactory cloudSyncFixWorkerProvider;

    public app.sync2.WorkerSwitchProvider updateLanguageFCMTopicWorkerProvider;

    public app.repository.DaoFactory updateExchangeRatesSecondaryWorkerProvider;

    public app.repository.DaoFactory presetStatsWorkerProvider;

    public app.repository.DaoFactory subX2PostMigrationWorkerProvider;

    public app.repository.DaoFactory reportsWorkerProvider;

    public app.sync2.WorkerSwitchProvider useReminderWorkerProvider;

    public app.repository.DaoFactory subscribeToPlanWorkerProvider;

    public app.sync2.WorkerSwitchProvider updateWidgetWorkerProvider;

    public app.provider.ProviderRef analyticsProvider;

    public app.provider.ProviderRef subscriptionRepositoryProvider;

    public app.provider.ProviderRef settingsProvider;

    public app.provider.ProviderRef incomeRepositoryProvider;

    public app.provider.ProviderRef themeProvider;

    public app.provider.ProviderRef localeProvider;

    public app.provider.ProviderRef clockProvider;

    public app.provider.ProviderRef logProvider;

    public app.provider.ProviderRef crashReporterProvider;

    public app.provider.ProviderRef fileStoreProvider;

    public app.provider.ProviderRef imageLoaderProvider;

    public app.provider.ProviderRef bitmapPoolProvider;

    public app.provider.ProviderRef downloadProvider;

    public app.provider.ProviderRef uploadProvider;

    public app.provider.ProviderRef jobSchedulerProvider;

    public app.provider.ProviderRef workerProvider;

    public app.provider.ProviderRef notificationProvider;

    public app.provider.ProviderRef channelProvider;

    public app.provider.ProviderRef broadcastProvider;

    public app.provider.ProviderRef receiverProvider;

    /**
     * Built from ten providers of the paired section and registered in the view-model map under
     * MainViewModel.
     */
    public app.drawer.StateProviderFactory mapOfServices;

    public app.provider.ProviderRef viewModelProvider;

    public app.provider.ProviderRef viewModelFactory;

    public app.provider.ProviderRef routerProvider;

    public app.provider.ProviderRef navigatorProvider;

    public app.provider.ProviderRef menuProvider;

    public app.provider.ProviderRef dialogProvider;

    public app.provider.ProviderRef toastProvider;

    public app.home.DependencyProvider eventBusFactory;

    /**
     * Registered under SubscriptionsViewModel, not an activity; the field names in this block do
     * not match the view models they are mapped to.
     */
    public app.bills.BillsViewModelFactory activityInjectorFactory;

    public app.ui.ViewModelFactory fragmentInjectorFactory;

    public app.ui2.RepositoryProviderFactory serviceInjectorFactory;

    public app.subscription.FactoryProvider receiverInjectorFactory;

    public app.bills.BillsViewModelFactory providerInjectorFactory;

    public app.bills.BillsViewModelFactory viewInjectorFactory;

    public app.subscription.SwitchingProvider workerInjectorFactory;

    public app.advices.ViewModelFactory dialogInjectorFactory;

    public app.overview.SpendingViewModelFactory preferenceInjectorFactory;

    public app.provider.ProviderRef gsonProvider;

    public app.provider.ProviderRef jsonConverterProvider;

    public app.ui.ViewModelFactory adapterInjectorFactory;

    public app.subscription.FactoryProvider presenterInjectorFactory;

    public app.subscription.FactoryProvider controllerInjectorFactory;

    public app.repository.DaoFactory fragmentProvider;

    public app.ui.ViewModelFactory activityProvider;

    public app.ui.ScreenFactory serviceProvider;

    /**
     * Separate from receiverProvider above. This one is a DaoFactory over channelProvider and
     * logProvider, registered for PresetViewModel.
     */
    public app.repository.DaoFactory receiverProvider2;

    public app.subscription.FactoryProvider interactorProvider;

    public app.ui.ScreenFactory repositoryProvider;

    public app.ui.ScreenFactory useCaseProvider;

    public app.ui.ClientProviderFactory stateHolderProvider;

    public app.ui.ScreenFactory mapperProvider;

    /**
     * Last field assigned. It holds the class-to-factory map built at the end of the constructor.
     */
    public app.provider.ProviderRef multiMapProvider;

    /**
     * The casts require the module's c field to hold an Application and its b field a LocaleUtils.
     * b is cast again at each of the fifteen BillType creations, so a wrong type there fails with
     * a ClassCastException at the first one.
     */
    public AppComponent(androidx.appcompat.widget.c1_2 module) {
        Application application = (Application) module.c;
        // Casting null to Application succeeds, so a missing application would otherwise pass into
        // the context holder; this check stops construction with a NullPointerException first.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // Must come before the next two statements, because both base providers are built on this
        // holder.
        this.applicationContextProvider = new app.inject.ContextHolder(application);
               // Across this constructor, BillType is constructed with each int from 0 to 14
               // exactly once. Here and on the next statement it takes the context holder; in
               // every later pair it takes cacheProviderSecondary. Both bases are wrapped by
               // ProviderFactory.of, unlike the worker providers that follow.
               this.cacheProviderPrimary = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, applicationContextProvider,
                  2));
        this.cacheProviderSecondary = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, applicationContextProvider,
                  4));
        // Every worker provider takes the two bases in the same order and differs only in its type
        // and int. Across the constructor, DaoFactory is built with each int from 0 to 29 exactly
        // once, with 15 through 29 used here for workers; for example, syncStatsWorkerProvider
        // takes 26.
        this.seedDatabaseWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 22);
        // The seven WorkerSwitchProvider instances use the ints 0 through 6, one each. This one
        // takes 3, and updatePresetsWorkerProvider takes 1.
        this.updateStatusesWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 3);
        this.updateExchangeRatesWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 29);
        this.showNotificationsWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 23);
        this.updatePresetsWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 1);
        this.periodicWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 19);
        this.syncStatsWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 26);
        this.updateRegionScoresWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 2);
        this.updateCommonParametersWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 27);
        this.upgradePlansWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 5);
        this.cloudSyncUploadWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 18);
        this.cloudSyncDownloadWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 16);
        this.cloudSyncDiffWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 15);
        this.cloudSyncFixWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 17);
        this.updateLanguageFCMTopicWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 0);
        this.updateExchangeRatesSecondaryWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 28);
        this.presetStatsWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 20);
        this.subX2PostMigrationWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 24);
        this.reportsWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 21);
        this.useReminderWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 6);
        this.subscribeToPlanWorkerProvider = new app.repository.DaoFactory(cacheProviderPrimary, cacheProviderSecondary, 25);
        this.updateWidgetWorkerProvider = new app.sync2.WorkerSwitchProvider(cacheProviderPrimary, cacheProviderSecondary, 4);
        // From here on, objects come in pairs. A BillType on cacheProviderSecondary is wrapped
        // first, then a DaoFactory that takes that wrapped BillType. For example,
        // analyticsProvider (13) feeds subscriptionRepositoryProvider (11). The BillType half must be assigned
        // before its DaoFactory.
        this.analyticsProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  13));
        this.subscriptionRepositoryProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, analyticsProvider,
                  11));
        this.settingsProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  7));
        // The int of a DaoFactory half is independent of the BillType int beside it. Here
        // settingsProvider is built with 7 and this provider with 5; the paired DaoFactory halves
        // span 0 to 12.
        this.incomeRepositoryProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, settingsProvider,
                  5));
        this.themeProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  3));
        this.localeProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, themeProvider,
                  2));
        this.clockProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  14));
        this.logProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, clockProvider,
                  12));
        this.crashReporterProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  0));
        this.fileStoreProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, crashReporterProvider,
                  0));
        this.imageLoaderProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  1));
        this.bitmapPoolProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, imageLoaderProvider,
                  1));
        this.downloadProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  10));
        this.uploadProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, downloadProvider,
                  8));
        this.jobSchedulerProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  8));
        this.workerProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, jobSchedulerProvider,
                  6));
        this.notificationProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  11));
        this.channelProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, notificationProvider,
                  9));
        this.broadcastProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  6));
        this.receiverProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, broadcastProvider,
                  4));
        // Must follow the receiverProvider pair, which is the last of its ten inputs. It takes
        // only DaoFactory halves, never the BillType halves they wrap.
        this.mapOfServices = new app.drawer.StateProviderFactory(localeProvider, logProvider, fileStoreProvider, bitmapPoolProvider,
        subscriptionRepositoryProvider, incomeRepositoryProvider, uploadProvider, workerProvider, channelProvider, receiverProvider);
        // mapOfServices takes none of the three remaining pairs, which is why they can come after
        // it.
        this.viewModelProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  5));
        this.viewModelFactory = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, viewModelProvider,
                  3));
        this.routerProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  9));
        this.navigatorProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, routerProvider,
                  7));
        // Combines three paired outputs rather than one. navigatorProvider is assigned just above,
        // and the other two earlier. The five FactoryProvider instances use the ints 0 to 4 once
        // each, and this wrapped one takes 0.
        this.menuProvider = app.inject.ProviderFactory.of(new app.subscription.FactoryProvider(navigatorProvider,
                  receiverProvider, channelProvider, 0));
        this.dialogProvider = app.inject.ProviderFactory.of(new app.di.BillType((LocaleUtils) module.b, cacheProviderSecondary,
                  12));
        this.toastProvider = app.inject.ProviderFactory.of(new app.repository.DaoFactory(cacheProviderSecondary, dialogProvider,
                  10));
        // Needs menuProvider and toastProvider, so it sits after both. It is the only factory here
        // that takes nine providers.
        this.eventBusFactory = new app.home.DependencyProvider(subscriptionRepositoryProvider, incomeRepositoryProvider, channelProvider, localeProvider, logProvider,
        viewModelFactory, navigatorProvider, menuProvider, toastProvider);
        // The three BillsViewModelFactory instances get the same five providers, with the ints 2,
        // 0 and 1. This one and the one for BillsViewModel pass logProvider before localeProvider;
        // the one for ChartViewModel passes them the other way round.
        this.activityInjectorFactory = new app.bills.BillsViewModelFactory(subscriptionRepositoryProvider, incomeRepositoryProvider, logProvider, localeProvider,
        viewModelFactory, 2);
        // The three app.ui ViewModelFactory instances use the ints 2, 1 and 0. Only this one takes
        // localeProvider; the other two take jsonConverterProvider instead.
        this.fragmentInjectorFactory = new app.ui.ViewModelFactory(subscriptionRepositoryProvider, localeProvider, channelProvider, logProvider, 2);
        this.serviceInjectorFactory = new app.ui2.RepositoryProviderFactory(receiverProvider, channelProvider);
        this.receiverInjectorFactory = new app.subscription.FactoryProvider(incomeRepositoryProvider, localeProvider, logProvider, 4);
        this.providerInjectorFactory = new app.bills.BillsViewModelFactory(subscriptionRepositoryProvider, incomeRepositoryProvider, logProvider, localeProvider,
        viewModelFactory, 0);
        this.viewInjectorFactory = new app.bills.BillsViewModelFactory(subscriptionRepositoryProvider, incomeRepositoryProvider, localeProvider, logProvider,
        viewModelFactory, 1);
        // SwitchingProvider takes subscriptionRepositoryProvider and 1 here. It is also built with
        // 0 for the JSON converter, with 2 for the map provider, and with a single map argument.
        this.workerInjectorFactory = new app.subscription.SwitchingProvider(subscriptionRepositoryProvider, 1);
        this.dialogInjectorFactory = new app.advices.ViewModelFactory(subscriptionRepositoryProvider, incomeRepositoryProvider, localeProvider, logProvider, viewModelFactory,
        toastProvider, channelProvider);
        this.preferenceInjectorFactory = new app.overview.SpendingViewModelFactory(subscriptionRepositoryProvider, incomeRepositoryProvider, localeProvider, logProvider,
        viewModelFactory, toastProvider);
        // Wraps a shared INSTANCE rather than a new object. It must be assigned before
        // jsonConverterProvider and mapperProvider read it.
        this.gsonProvider = app.inject.ProviderFactory.of(app.subscription.ActivePlanFilterProvider.INSTANCE);
        this.jsonConverterProvider = app.inject.ProviderFactory.of(new app.subscription.SwitchingProvider(gsonProvider, 0));
        // Takes the same arguments as activityProvider further down; the two differ only in the
        // int, 1 here and 0 there. They are registered for ServicesViewModel and
        // PriceIncreasesViewModel.
        this.adapterInjectorFactory = new app.ui.ViewModelFactory(channelProvider, subscriptionRepositoryProvider, logProvider,
        jsonConverterProvider, 1);
        // The presenter and controller factories mirror each other: uploadProvider versus
        // workerProvider first, with the ints 3 and 2. repositoryProvider and useCaseProvider
        // below repeat that pairing with the ScreenFactory ints 2 and 1.
        this.presenterInjectorFactory = new app.subscription.FactoryProvider(uploadProvider, subscriptionRepositoryProvider, incomeRepositoryProvider, 3);
        this.controllerInjectorFactory = new app.subscription.FactoryProvider(workerProvider, subscriptionRepositoryProvider, incomeRepositoryProvider, 2);
        // The DaoFactory ints 14 here and 13 for receiverProvider2 complete the 0 to 29 range.
        // Both instances take logProvider second.
        this.fragmentProvider = new app.repository.DaoFactory(fileStoreProvider, logProvider, 14);
        this.activityProvider = new app.ui.ViewModelFactory(channelProvider, subscriptionRepositoryProvider, logProvider, jsonConverterProvider, 0);
        // The four ScreenFactory instances use the ints 0 to 3. This one's first three arguments
        // are the same as those of activityProvider.
        this.serviceProvider = new app.ui.ScreenFactory(channelProvider, subscriptionRepositoryProvider, logProvider, 0);
        this.receiverProvider2 = new app.repository.DaoFactory(channelProvider, logProvider, 13);
        this.interactorProvider = new app.subscription.FactoryProvider(menuProvider, subscriptionRepositoryProvider, logProvider, 1);
        this.repositoryProvider = new app.ui.ScreenFactory(uploadProvider, subscriptionRepositoryProvider, incomeRepositoryProvider, 2);
        this.useCaseProvider = new app.ui.ScreenFactory(workerProvider, subscriptionRepositoryProvider, incomeRepositoryProvider, 1);
        // One of two factories built on a single provider. The other is the NewServiceViewModel
        // factory created inline in the map.
        this.stateHolderProvider = new app.ui.ClientProviderFactory(logProvider);
        // The only view-model factory that takes gsonProvider directly as well as through
        // jsonConverterProvider.
        this.mapperProvider = new app.ui.ScreenFactory(channelProvider, jsonConverterProvider,
        gsonProvider, 3);
        // View model classes mapped to the factories that create them
        app.collect.ClassMapBuilder mapBuilder = new app.collect.ClassMapBuilder();
        // Each put reads the field's current value, so the map must be filled only after every
        // factory above has been assigned. There are 24 entries, one per view model class.
        mapBuilder.put(app.drawer.MainViewModel.class, mapOfServices);
        mapBuilder.put(app.home.OverviewViewModel.class, eventBusFactory);
        mapBuilder.put(app.ui2.SubscriptionsViewModel.class, activityInjectorFactory);
        mapBuilder.put(app.ui2.SubscriptionEditViewModel.class, fragmentInjectorFactory);
        mapBuilder.put(app.ui2.IconPickerViewModel.class, serviceInjectorFactory);
        mapBuilder.put(app.ui2.SubscriptionIncomeViewModel.class, receiverInjectorFactory);
        mapBuilder.put(app.bills.BillsViewModel.class, providerInjectorFactory);
        mapBuilder.put(app.reports.ChartViewModel.class, viewInjectorFactory);
        mapBuilder.put(app.subscription2.SubscriptionViewModel.class, workerInjectorFactory);
        mapBuilder.put(app.advices.SummaryViewModel.class, dialogInjectorFactory);
        mapBuilder.put(app.overview.SpendingViewModel.class, preferenceInjectorFactory);
        mapBuilder.put(app.services.ServicesViewModel.class, adapterInjectorFactory);
        mapBuilder.put(app.ui2.PaymentMethodsViewModel.class, presenterInjectorFactory);
        mapBuilder.put(app.ui2.LabelListViewModel.class, controllerInjectorFactory);
        mapBuilder.put(app.ui.CloudNotificationsViewModel.class, fragmentProvider);
        mapBuilder.put(app.ui.PriceIncreasesViewModel.class, activityProvider);
        mapBuilder.put(app.ui.DiscountsViewModel.class, serviceProvider);
        mapBuilder.put(app.ui.PresetViewModel.class, receiverProvider2);
        mapBuilder.put(app.news.NewsViewModel.class, interactorProvider);
        mapBuilder.put(app.ui.PaymentListViewModel.class, repositoryProvider);
        mapBuilder.put(app.ui.LabelViewModel.class, useCaseProvider);
        mapBuilder.put(app.ui.PasscodeSetupViewModel.class, stateHolderProvider);
        mapBuilder.put(app.ui.PriceHistoryViewModel.class, mapperProvider);
        // The only entry whose factory is created here rather than read from a field, so no field
        // of this component refers to it.
        mapBuilder.put(app.viewmodel.NewServiceViewModel.class, new app.di.NewServiceViewModelFactory(localeProvider));
        // LinkedHashMap keeps insertion order, so iterating the map gives the view models in the
        // order of the puts above. The cast throws a ClassCastException if the builder's map is
        // some other Map type.
        app.subscription.SwitchingProvider mapProvider = new app.subscription.SwitchingProvider((LinkedHashMap) mapBuilder.map);
        // The map passes through two SwitchingProvider layers before ProviderFactory.of wraps the
        // result. The inner layer is built from the map itself, and the outer one with int 2.
        this.multiMapProvider = app.inject.ProviderFactory.of(new app.subscription.SwitchingProvider(mapProvider, 2));
      }
}
