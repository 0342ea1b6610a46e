/*
 * Defines a two-method Binder callback for sync completion and sync results, with a Stub for the
 * receiving side and a Proxy for the calling side. The Proxy writes each call into a Parcel headed
 * by the interface token and sends it as a one-way transaction. The Stub's onTransact checks that
 * token, reads the arguments and calls the matching abstract method. asInterface returns the local
 * object when one is attached to the binder, and otherwise wraps the binder in a Proxy. Default is
 * a no-op implementation of both calls.
 */
package unnamed;

import android.content.SyncResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

public interface SyncStatusCallback extends IInterface {
  void onSyncComplete() throws RemoteException;

  void reportSyncResult(SyncResult result) throws RemoteException;

  abstract class SyncStatusCallbackStub extends Binder implements SyncStatusCallback {
    /**
     * Decoded once at class load, while asInterface, the constructor and the Proxy decode again;
     * all of them must give the same text, or enforceInterface and queryLocalInterface will not
     * match.
     */
    private static final String DESCRIPTOR = decodeString(new byte[] {}, new byte[] {});

    public static String decodeString(byte[] encodedBytes, byte[] keyBytes) {
    byte[] descriptorBytes = xorBytes(encodedBytes, keyBytes);
    return new String(descriptorBytes, StandardCharsets.UTF_8);
}

    /**
     * onTransact and the Proxy use the literals 1 and 2, not these constants, so changing a
     * constant alone does not change the wire codes.
     */
    static final int TRANSACTION_onSyncComplete = 1;
    
    static final int TRANSACTION_reportSyncResult = 2;
    
    public static SyncStatusCallback getDefaultImpl() {
      return SyncStatusCallbackProxy.sDefaultImpl;
    }
    
    /**
     * Example: a binder from this process that was attached by a Stub returns that Stub itself. A
     * binder from another process returns a new Proxy, and null returns null.
     */
    public static SyncStatusCallback asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface(decodeString(new byte[] {}, new byte[] {}));
      if (iInterface != null && iInterface instanceof SyncStatusCallback)
        return (SyncStatusCallback)iInterface; 
      return new SyncStatusCallbackProxy(binder);
    }
    
    /**
     * Throws once a default is set, even if impl is null; a null impl on the first call returns
     * false and leaves no default set.
     */
    public static boolean setDefaultImpl(SyncStatusCallback impl) {
      if (SyncStatusCallbackProxy.sDefaultImpl != null)
        throw new IllegalStateException(decodeString(new byte[] {}, new byte[] {}));
      if (impl != null) {
        SyncStatusCallbackProxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    // XORs every encoded byte in place with the repeating key; the class-name lengths cancel out.
    private static byte[] xorBytes(byte[] DESCRIPTOR,byte[] container) {
    // The key index wraps back to 0 at the key's length, so a 5-byte input with a 2-byte key uses
    // key positions 0, 1, 0, 1, 0.
    int byteIndex = 0;
    int DESCRIPTORLength = DESCRIPTOR.length;
    int containerLength = container.length;
    for (int containerIndex = 0; byteIndex < DESCRIPTORLength + SyncStatusCallbackStub.class.getName().length() - SyncStatusCallbackStub.class.getName().length(); containerIndex++) {
        if (containerIndex >= containerLength) {
            containerIndex = 0;
        }
        DESCRIPTOR[byteIndex] ^= container[containerIndex];
        byteIndex++;
    }
    return DESCRIPTOR;
}


    
    /**
     * Attaching this Stub under the descriptor is what lets asInterface find it through
     * queryLocalInterface in the same process.
     */
    public SyncStatusCallbackStub() {
      attachInterface(this, decodeString(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
        if (code != 2) {
          // Codes other than 1, 2 and this descriptor query go to Binder's own handling, which may
          // return false.
          if (code != 1598968902)
            return super.onTransact(code, data, reply, flags);
          reply.writeString(DESCRIPTOR);
          return true;
        } 
        data.enforceInterface(DESCRIPTOR);
        // A nonzero int means a SyncResult follows in the parcel; zero delivers null, which
        // mirrors what the Proxy writes.
        reportSyncResult(data.readInt() != 0 ? SyncResult.CREATOR.createFromParcel(data) : null);
        return true;
      } 
      data.enforceInterface(DESCRIPTOR);
      onSyncComplete();
      return true;
    }
    
    public static class SyncStatusCallbackProxy implements SyncStatusCallback {
      public static String decodeString(byte[] encodedBytes, byte[] keyBytes) {
    byte[] descriptorBytes = xorBytes(encodedBytes, keyBytes);
    return new String(descriptorBytes, StandardCharsets.UTF_8);
}

      // XORs every encoded byte in place with the repeating key; the class-name lengths cancel out.
      private static byte[] xorBytes(byte[] DESCRIPTOR,byte[] container) {
    int byteIndex = 0;
    int DESCRIPTORLength = DESCRIPTOR.length;
    int containerLength = container.length;
    for (int containerIndex = 0; byteIndex < DESCRIPTORLength + SyncStatusCallbackStub.SyncStatusCallbackProxy.class.getName().length() - SyncStatusCallbackStub.SyncStatusCallbackProxy.class.getName().length(); containerIndex++) {
        if (containerIndex >= containerLength) {
            containerIndex = 0;
        }
        DESCRIPTOR[byteIndex] ^= container[containerIndex];
        byteIndex++;
    }
    return DESCRIPTOR;
}


      private IBinder mRemote;
      
      /**
       * Shared by every Proxy; setDefaultImpl writes it, and a call falls back to it when transact
       * returns false.
       */
      public static SyncStatusCallback sDefaultImpl;
      
      public SyncStatusCallbackProxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor() {
        return decodeString(new byte[] {}, new byte[] {});
      }
      
      @Override
      public void onSyncComplete() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken(decodeString(new byte[] {}, new byte[] {}));
          // Flag 1 makes the call one-way, so no reply parcel is passed and nothing is read back.
          boolean handled = this.mRemote.transact(1, parcel, null, 1);
          if (!handled && SyncStatusCallbackStub.getDefaultImpl() != null) {
            SyncStatusCallbackStub.getDefaultImpl().onSyncComplete();
          } 
        } finally {
          // Recycling in finally returns the parcel to the pool even when transact or the fallback
          // throws.
          parcel.recycle();
        } 
      }
      
      @Override
      public void reportSyncResult(SyncResult result) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken(decodeString(new byte[] {}, new byte[] {}));
          // The 1 or 0 marker lets the Stub tell a null result from a written SyncResult.
          if (result != null) {
            parcel.writeInt(1);
            result.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          } 
          boolean handled = this.mRemote.transact(2, parcel, null, 1);
          if (!handled && SyncStatusCallbackStub.getDefaultImpl() != null) {
            SyncStatusCallbackStub.getDefaultImpl().reportSyncResult(result);
          } 
        } finally {
          parcel.recycle();
        } 
      }
    }
  }
  
  /**
   * Both callbacks do nothing and asBinder returns null, so calls on this class are simply
   * dropped.
   */
  class Default implements SyncStatusCallback {
    
    @Override
    public IBinder asBinder() {
      return null;
    }
    
    @Override
    public void onSyncComplete() throws RemoteException {}
    
    @Override
    public void reportSyncResult(SyncResult result) throws RemoteException {}
  }
}
