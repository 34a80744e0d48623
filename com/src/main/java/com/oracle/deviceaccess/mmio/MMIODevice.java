package com.oracle.deviceaccess.mmio;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * Controlling interface on MMIODevice making it possible to assign
 * MMIOEventListener to register changes in memory-mapped hardware memory.
 *
 */
public interface MMIODevice extends Peripheral {

    /**
     * Default implementation.
     *
     * @return the raw block
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default RawBlock getAsRawBlock() throws IOException, PeripheralNotAvailableException {
        // Null rather than a block covering the whole mapped region, so callers must null-check.
        return null;
    }

    /**
     * Default implementation.
     *
     * @param regName the label in the Map of Registers
     * @return the raw block
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default RawBlock getBlock(java.lang.String regName) throws IOException, PeripheralNotAvailableException {
        // Null for any regName, including null, and no lookup in the register map takes place.
        return null;
    }

    /**
     * Default implementation.
     *
     * @return the byte ordering
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default int getByteOrdering() throws IOException, PeripheralNotAvailableException {
        // The byte order is a plain int with no constants in this interface naming its values. The
        // default returns 0.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param regName a label that identifies location in the Map of Registers
     * @return the register data
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default RawByte getByteRegister(java.lang.String regName) throws IOException, PeripheralNotAvailableException {
        // Null for every name, so dereferencing the result without a check throws
        // NullPointerException.
        return null;
    }

    /**
     * Default implementation.
     *
     * @param regName a label that identifies location in the Map of Registers
     * @return the register data
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default RawInt getIntRegister(java.lang.String regName) throws IOException, PeripheralNotAvailableException {
        // Null for every name, like the byte and short getters.
        return null;
    }

    /**
     * Default implementation.
     *
     * @param regName a label that identifies location in the Map of Registers
     * @return the register data
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default RawShort getShortRegister(java.lang.String regName) throws IOException, PeripheralNotAvailableException {
        // Null for every name. None of the three setMMIOEventListener defaults registers its
        // handler either, so no memory event is ever delivered.
        return null;
    }

    /**
     * Default implementation.
     *
     * @param offset the offset into the list
     * @param match byte-array for matching event
     * @param matchOffset the offset to use when invoking setMMIOEventListener
     * @param matchLength the length to use when invoking setMMIOEventListener
     * @param handler provide logic to be executed on occurrence of the event
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setMMIOEventListener(int offset, byte[] match, int matchOffset, int matchLength, MMIOEventListener handler) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param offset the offset into the list
     * @param handler each time the memory is written this handler is invoked
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setMMIOEventListener(int offset, MMIOEventListener handler) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param regName an identifying label (from the Map of Registers)for the location
     * @param handler each time the register's value changes this handler is invoked
     */
    default void setMMIOEventListener(int offset, java.lang.String regName, MMIOEventListener handler) throws IOException, PeripheralNotAvailableException {
    }

}
