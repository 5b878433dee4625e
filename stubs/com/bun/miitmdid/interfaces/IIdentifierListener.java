// Stand-in for the MSA OAID device-id SDK (not served by any registry): result listener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
