package com.telriro.premiumhelper

import l1.f_2

/**
 * Stateless singleton, so one instance serves as this function value everywhere.
 */
internal object DoInitializeWorkerTagConfigurator : (f_2) -> Unit {
    override fun invoke(external: f_2) {
        external.a("InitWorker")
    }
}
