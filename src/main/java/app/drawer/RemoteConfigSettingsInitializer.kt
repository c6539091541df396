/*
 * Sets the Remote Config minimum fetch interval to 10800 seconds, three hours, between fetches.
 */
package app.drawer

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(10800L)
    }
}
