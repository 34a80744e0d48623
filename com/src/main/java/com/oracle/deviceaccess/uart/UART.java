package com.oracle.deviceaccess.uart;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * UART peripheral interface definition.
 */
public interface UART extends Peripheral {
    /**
     * Gets the baud rate for this serial port.
     * @return the baud rate.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default int getBaudRate() throws IOException, PeripheralNotAvailableException {
        // The default does no I/O and reports 0. That is below the documented lower bound of one
        // for a baud rate, so it matches no rate that setBaudRate accepts.
        return 0;
    }

    /**
     * Sets the serial port baud rate.
     * @param baudRate the baud rate. Passing a parameter of less than one
     *            results in an IllegalArgumentException being thrown.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default void setBaudRate(int baudRate) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Gets the serial port data bits.
     * @return the number of data bits (5, 6, 7, or 8).
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default int getDataBits() throws IOException, PeripheralNotAvailableException {
        // The default reports 0, which is outside the documented range of 5, 6, 7 or 8 data bits.
        // A caller that compares the result against those four values matches none of them.
        return 0;
    }

    /**
     * Sets the serial port data bits.
     * @param dataBits the number of data bits (5, 6, 7, or 8).
     * @throws IOException if an I/O error occurs.
     * @throws IllegalArgumentException if the dataBits is not valid.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default void setDataBits(int dataBits) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Gets the serial port parity mode.
     * @return the parity.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default int getParity() throws IOException, PeripheralNotAvailableException {
        // The default reports 0. setParity refers back to this method for the meaning of parity
        // values, so both methods must use the same encoding.
        return 0;
    }

    /**
     * Sets the serial port parity mode.
     * @param parity the metric used to determine the parity bit value. See
     *            {@link #getParity} as to the actual values.
     * @throws IllegalArgumentException if the parity is not valid.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default void setParity(int parity) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Gets the serial port stop bits.
     * @return the number of stop bits.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default int getStopBits() throws IOException, PeripheralNotAvailableException {
        // The default reports 0 stop bits. Only an overriding implementation reports the port's
        // actual setting.
        return 0;
    }

    /**
     * Sets the serial port stop bits.
     * @param stopBits the number of stop bits.
     * @throws IOException if an I/O error occurs.
     * @throws IllegalArgumentException if the stopBits is not valid.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default void setStopBits(int stopBits) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Gets the serial port input stream.
     * @return an <code>InputStream</code> for reading from the serial port.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default InputStream getInputStream() throws IOException, PeripheralNotAvailableException {
        // The default returns null rather than an empty stream. A caller that reads from the
        // result without a null check gets a NullPointerException on first use.
        return null;
    }

    /**
     * Gets the serial port output stream.
     * @return an <code>OutputStream</code> for writing to the serial port.
     * @throws IOException if an I/O error occurs.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default OutputStream getOutputStream() throws IOException, PeripheralNotAvailableException {
        // The default returns null rather than an empty stream. A caller that writes to the result
        // without a null check gets a NullPointerException on first use.
        return null;
    }

    /**
     * Sets the serial port data receiving event listener. This method can be
     * used multiple times to enable and disable different events. To disable an
     * event listener, set null for the listener.
     * @param eventType defines the events type. See the event type constants
     *              declared in <code>UARTEventListener</code>.
     * @param listener event listener to disable or enable.
     * @throws IOException if an I/O error occurs.
     * @throws IllegalArgumentException if <code>eventType</code> is not valid.
     * @throws com.oracle.deviceaccess.PeripheralNotAvailableException if there
     *           is an exclusive owner, this peripheral is not granted for this
     *           application to do this operation.
     */
    default void setEventListener(int eventType, UARTEventListener listener)
               throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Closes this UART peripheral. After closing, this UART peripheral
     * instance can no longer be used. It is safe to call this method if the
     * UART peripheral is already closed.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    default void close() throws IOException {
    }
}
