package com.telriro.premiumhelper

import ce.Logger
import ma.ConsentFlow

internal class ConsentDoneLogger(private val onDone: (() -> Unit)?) : (ConsentFlow.Result) -> Unit {
    override fun invoke(result: ConsentFlow.Result) {
        logConsentResult(result)
    }

    fun logConsentResult(result: ConsentFlow.Result) {
        Logger.log(
            "On consent done. Code: ${result.code()} Message: ${result.message()}"
        )
        // The result is always logged. onDone runs only if it is not null.
        onDone?.invoke()
    }
}
