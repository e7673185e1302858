/*
 * Holds a zzfi value fixed at construction and hands it back unchanged from every getClientInfo
 * call.
 */
package app.games.internal;

import com.google.android.gms.internal.games.zzfi;

public class GamesClientImpl extends GamesClientStub {
    private final zzfi clientInfo;

    public GamesClientImpl(zzfi clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override
    public zzfi getClientInfo() {
        return clientInfo;
    }
}
