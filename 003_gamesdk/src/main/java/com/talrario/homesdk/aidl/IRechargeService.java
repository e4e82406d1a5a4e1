package com.talrario.homesdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The recharge service another app serves, bound by the action
 * "com.talrario.homesdk.aidl.IRechargeService". Written by hand in the shape the aidl tool gives.
 */
public interface IRechargeService extends IInterface {

    void launchRechargeActivity(UserCenterInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IRechargeService {
        private static final String DESCRIPTOR = "com.talrario.homesdk.aidl.IRechargeService";
        static final int TRANSACTION_launchRechargeActivity = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRechargeService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRechargeService) {
                return (IRechargeService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_launchRechargeActivity) {
                data.enforceInterface(DESCRIPTOR);
                UserCenterInfo info = data.readInt() != 0 ? UserCenterInfo.CREATOR.createFromParcel(data) : null;
                launchRechargeActivity(info);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRechargeService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void launchRechargeActivity(UserCenterInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_launchRechargeActivity, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
