// Stand-in for Play-services' binder proxy base: an IInterface over a remote binder that sends parcels under its interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class BaseBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    // code tells which of the proxies merged into this base it is; they send alike.
    public BaseBinderProxy(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final void transactOneway(int code, Parcelable value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeInt(1);
            value.writeToParcel(data, 0);
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
