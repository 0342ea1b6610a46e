/*
 * Binder interface with one one-way call, setMuted(boolean). On the client side, the proxy writes
 * the interface token and the flag as 1 or 0 and sends them with FLAG_ONEWAY. If transact returns
 * false, it falls back to a process-wide default implementation. On the service side, onTransact
 * checks the token, reads the int back as a boolean and calls setMuted on the subclass.
 * asInterface returns the local stub within the same process and a proxy otherwise. Every
 * descriptor string comes from xorDecode.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

public interface IMuteControl extends IInterface {
    abstract class MuteControlStub extends Binder implements IMuteControl {

        /**
         * Computed once at class load. The constructor uses it to register the stub, and
         * asInterface uses it to look the stub up again.
         */
        private static final String DESCRIPTOR = xorDecode(new byte[]{}, new byte[]{});
        /**
         * The only code this interface defines; the proxy and onTransact must use the same value.
         */
        static final int TRANSACTION_setMuted = FIRST_CALL_TRANSACTION;

        public static class MuteControlProxy implements IMuteControl {
            private IBinder mRemote;
            /**
             * Shared fallback, installed once through setDefaultImpl. It is used only when
             * transact reports that the call was not handled.
             */
            public static IMuteControl sDefaultImpl;

            public static String xorDecode(byte[] array, byte[] key) {
                return new String(xorBytes(array, key), StandardCharsets.UTF_8);
            }

            public MuteControlProxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return xorDecode(new byte[]{}, new byte[]{});
            }

            /**
             * XORs dest in place with src, repeating src as a cyclic key, and returns the same
             * array. With dest of length 5 and src of length 2, the key indices used are
             * 0,1,0,1,0. A non-empty dest with an empty src throws ArrayIndexOutOfBoundsException.
             */
            private static byte[] xorBytes(byte[] dest, byte[] src) {
                int destIdx = 0;
                int srcIdx = 0;
                while (destIdx < dest.length + dest.length - dest.length) {
                    if (srcIdx >= src.length) {
                        srcIdx = 0;
                    }
                    dest[destIdx] ^= src[srcIdx];
                    ++destIdx;
                    ++srcIdx;
                }
                return dest;
            }

            @Override
            public void setMuted(boolean value) throws RemoteException {
                // The finally block returns this pooled Parcel on every path, including the
                // fallback return and exceptions. No reply Parcel is needed because the call is
                // one-way.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(xorDecode(new byte[]{}, new byte[]{}));
                    _data.writeInt((value) ? 1 : 0);
                    // FLAG_ONEWAY returns without waiting for the remote setMuted to run. A false
                    // result means the transaction was not handled.
                    boolean _status = mRemote.transact(MuteControlStub.TRANSACTION_setMuted, _data, null, FLAG_ONEWAY);
                    if (!_status && MuteControlStub.getDefaultImpl() != null) {
                        MuteControlStub.getDefaultImpl().setMuted(value);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        public static java.lang.String xorDecode(byte[] dest, byte[] src) {
            return new java.lang.String(xorBytes(dest, src), StandardCharsets.UTF_8);
        }

        /**
         * Throws once any default is set, even if the new argument is null, so the default can
         * never be replaced. A null argument with no default set returns false and changes
         * nothing.
         */
        public static boolean setDefaultImpl(IMuteControl impl) {
            // Only one default implementation may be set
            if (MuteControlProxy.sDefaultImpl != null) {
                throw new IllegalStateException(xorDecode(new byte[]{}, new byte[]{}));
            }
            // Only assign if impl is non-null
            if (impl != null) {
                MuteControlProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMuteControl getDefaultImpl() {
            return MuteControlProxy.sDefaultImpl;
        }

        public MuteControlStub() {
            // Registering here lets queryLocalInterface in asInterface hand this object back
            // directly within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMuteControl asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Same-process callers get the stub itself and skip parceling; any other binder is
            // wrapped in a new proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMuteControl))) {
                return (IMuteControl) iin;
            }
            return new MuteControlStub.MuteControlProxy(obj);
        }

        private static byte[] xorBytes(byte[] dest, byte[] src) {
            int destIdx = 0;
            int srcIdx = 0;
            while (destIdx < dest.length + dest.length - dest.length) {
                if (srcIdx >= src.length) {
                    srcIdx = 0;
                }
                dest[destIdx] ^= src[srcIdx];
                ++destIdx;
                ++srcIdx;
            }
            return dest;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = xorDecode(new byte[]{}, new byte[]{});
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_setMuted: {
                    // enforceInterface throws a SecurityException if the token the proxy wrote
                    // does not match. Any non-zero int then reads as true, mirroring the 1 or 0
                    // the proxy writes.
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setMuted(_arg0);
                    return true;
                }
                default: {
                    // Any other code goes to Binder's default handling, which returns false for
                    // codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

    }

    /**
     * Does nothing, and its asBinder returns null. Its calls never go through a binder.
     */
    class NoOpMuteControl implements IMuteControl {
        @Override
        public void setMuted(boolean value) throws RemoteException {
            // No operation
            return;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
    public void setMuted(boolean value) throws RemoteException;
}
