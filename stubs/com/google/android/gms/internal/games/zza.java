// Stand-in for Play Games' Binder stub base: checks each call's interface token and hands the call to zza.
package com.google.android.gms.internal.games;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zza extends Binder implements IInterface {
    protected zza(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return zza(code, data, reply, flags);
    }

    protected abstract boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
