/*
 * Registered on the non-pro startup path, it activates the given Remote Config instance whenever a
 * real-time update arrives, so later getBoolean reads see the new values; update errors are
 * dropped.
 */
package com.ads.control.activity

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal class RemoteConfigUpdateListener(private val remoteConfig: FirebaseRemoteConfig) :
    ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        remoteConfig.activate().addOnCompleteListener {
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {}
}
