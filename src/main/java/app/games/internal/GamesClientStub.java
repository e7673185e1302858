/*
 * Answers transaction 1001 for the IGamesClient descriptor by writing getClientInfo's zzfi result
 * into the reply; every other code returns false.
 */
package app.games.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;
import com.google.android.gms.internal.games.zzfi;

/**
 * Stub de Binder que trata as transações de IGamesClient.
 */
public abstract class GamesClientStub extends zza implements GamesClient {

    public GamesClientStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1001) {
            zzfi result = getClientInfo();
            // The no-exception header goes in before the result, so the reader meets the success
            // marker first, then the value written by zzd.zzb.
            reply.writeNoException();
            zzd.zzb(reply, result);
            return true;
        }
        return false;
    }
}
