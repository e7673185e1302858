package app.games.internal;

import com.google.android.gms.internal.games.zzfi;

public class GamesClient2 extends GamesClientStub {
    private final zzfi clientInfo;

    public GamesClient2(zzfi clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override
    public zzfi getClientInfo() {
        return clientInfo;
    }
}
