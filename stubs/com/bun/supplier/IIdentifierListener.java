package com.bun.supplier;

/**
 * Stand-in for the OAID provider's answer.
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
