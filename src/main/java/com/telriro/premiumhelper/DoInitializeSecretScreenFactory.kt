/*
 * A startup step that initializes the secret screen and then resets the flow state. Only after
 * that does it build a secret screen manager from the preferences, analytics and shake detector.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager

internal class DoInitializeSecretScreenFactory(private val helper: PremiumHelper) {
    suspend fun run(): PhSecretScreenManager {
        helper.initSecretScreen()
        helper.flowState().reset()
        return PhSecretScreenManager(
            helper.preferences(), helper.analytics(), helper.shakeDetector()
        )
    }
}
