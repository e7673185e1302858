/*
 * A startup step that runs the helper's initToto and returns its Boolean result.
 */
package com.telriro.premiumhelper

internal class DoInitializeTotoConfigTask(private val helper: PremiumHelper) {
    suspend fun run(): Boolean {
        return helper.initToto()
    }
}
