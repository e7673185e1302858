// Stand-in for AppMetrica's SimInfo: one SIM subscription's country and network codes, roaming flag and carrier name.
package com.yandex.metrica.impl.subscription;

public final class SimInfo {
    public final Integer mcc;
    public final Integer mnc;
    public final boolean dataRoaming;
    public final String carrierName;

    public SimInfo(Integer mcc, Integer mnc, boolean dataRoaming, String carrierName) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.dataRoaming = dataRoaming;
        this.carrierName = carrierName;
    }
}
