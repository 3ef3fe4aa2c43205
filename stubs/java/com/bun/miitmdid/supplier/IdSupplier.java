// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device ids.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getUDID();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
