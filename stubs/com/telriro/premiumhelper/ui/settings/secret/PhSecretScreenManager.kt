// Stand-in for the SDK's hidden debug settings (premiumhelper.ui.settings.secret.PhSecretScreenManager): holds what
// the screen would use; the stand-in shows no such screen.
package com.telriro.premiumhelper.ui.settings.secret

import ce.Logger
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.util.ShakeDetector

class PhSecretScreenManager(val preferences: Preferences, val analytics: Logger, val shakeDetector: ShakeDetector)
