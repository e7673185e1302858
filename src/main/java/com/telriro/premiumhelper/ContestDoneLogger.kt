package com.telriro.premiumhelper

import ce.Logger
import ma.ContestFlow

internal class ContestDoneLogger(private val onDone: (() -> Unit)?) : (ContestFlow.Result) -> Unit {
    override fun invoke(result: ContestFlow.Result) {
        logContestResult(result)
    }

    fun logContestResult(result: ContestFlow.Result) {
        Logger.log(
            "On contest done. Code: ${result.code()} Message: ${result.message()}"
        )
        // The result is always logged. onDone runs only if it is not null.
        onDone?.invoke()
    }
}
