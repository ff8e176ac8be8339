/*
 * Activates each pushed real-time Remote Config update on the given instance, so later reads see
 * the new values. It is registered on the pro startup path, and update errors are dropped.
 */
package com.ads.control.activity

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal class RemoteConfigProUpdateListener(private val remoteConfig: FirebaseRemoteConfig) :
    ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        remoteConfig.activate().addOnCompleteListener {
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {}
}
