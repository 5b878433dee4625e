// Stand-in for the MSA OAID device-id SDK (not served by any registry): supplies device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
