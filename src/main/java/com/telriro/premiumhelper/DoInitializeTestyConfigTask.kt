/*
 * A startup step that runs the helper's initTesty while suspended.
 */
package com.telriro.premiumhelper

internal class DoInitializeTestyConfigTask(private val helper: PremiumHelper) {
    suspend fun run() {
        helper.initTesty()
    }
}
