package app.ui;

import androidx.lifecycle.LiveData;
import app.repository.CloudNotificationRepository;
import app.repository.SystemParameterQueries;

/**
 * Exposes all cloud notifications. The observed source is taken once in the constructor, so
 * notifications always refers to that single LiveData.
 */
public final class CloudNotificationsViewModel extends androidx.lifecycle.ViewModel {
    public final CloudNotificationRepository cloudNotificationsRepository;
    public final LiveData notifications;
    public final SystemParameterQueries systemParameterRepository;

    public CloudNotificationsViewModel(CloudNotificationRepository cloudNotificationRepository, SystemParameterQueries systemParameterQueries) {
        i9.c_2.r(cloudNotificationRepository, "cloudNotificationsRepository");
        i9.c_2.r(systemParameterQueries, "systemParameterRepository");
        this.cloudNotificationsRepository = cloudNotificationRepository;
        this.systemParameterRepository = systemParameterQueries;
        this.notifications = cloudNotificationRepository.observeAll();
    }
}
