/*
 * A startup step that runs the helper's purchase initialization while suspended.
 */
package com.telriro.premiumhelper

internal class DoInitializePurchasesTask(private val helper: PremiumHelper) {
    suspend fun run() {
        helper.initPurchases()
    }
}
