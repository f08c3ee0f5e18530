package com.bun.supplier;

/**
 * Stand-in for the OAID provider's id holder.
 */
public interface IdSupplier {
    String getOAID();
}
