/*
 * A startup step that runs the helper's remote config initialization while suspended.
 */
package com.telriro.premiumhelper

internal class DoInitializeRemoteConfigTask(private val helper: PremiumHelper) {
    suspend fun run() {
        helper.initRemoteConfig()
    }
}
