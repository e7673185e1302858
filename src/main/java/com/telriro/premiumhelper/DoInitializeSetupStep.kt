/*
 * A startup step that waits for setup and then completes it, in that order.
 */
package com.telriro.premiumhelper

internal class DoInitializeSetupStep(private val helper: PremiumHelper) {
    suspend fun run() {
        helper.awaitSetup()
        helper.completeSetup()
    }
}
