package app.games.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.games.zzfi;

/**
 * Interface do cliente do Games (IGamesClient).
 */
public interface GamesClient extends IInterface {
    zzfi getClientInfo() throws RemoteException;
}
