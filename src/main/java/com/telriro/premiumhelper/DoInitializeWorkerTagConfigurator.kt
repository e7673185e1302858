/*
 * A function object that adds the "InitWorker" tag to each work request builder passed to it.
 */
package com.telriro.premiumhelper

import l1.WorkRequestBuilder

internal object DoInitializeWorkerTagConfigurator : (WorkRequestBuilder) -> Unit {
    override fun invoke(builder: WorkRequestBuilder) {
        builder.addTag("InitWorker")
    }
}
