package com.oracle.deviceaccess.atcmd;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * Provides methods with underlying implementation for interacting with AT
 * command set based Communication Chipset(like GSM/GPRS/LTE/WiFi etc.)
 */
public interface ATDevice extends Peripheral {

    /**
     * Default implementation.
     *
     * @param atCommand the AT command sequence to be sent without the "<CR>"
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void abortCommand(String atCommand) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Escapes into the command mode of ATDevice when the ATDevice
     * is in DATA/ONLINE mode.
     * <p>
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void escapeToCommandMode() throws IOException, PeripheralNotAvailableException {

    }

    /**
     * Gets the maximum size of a command/parameter sequence to be used with
     * the respective ATDevice
     * <p>
     * Default implementation.
     *
     * @return maximum size of a command/parameter sequence to be used with the
     *         respective ATDevice
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     *
     */
    default int getMaxCommandLength() throws IOException, PeripheralNotAvailableException {
        // A maximum command length of 0 means no command passes if a caller checks its length
        // against this before sendCommand.
        return 0;
    }

    /**
     * Says if the ATDevice is connected to some
     * external communication network (such as cellular network or local WiFi
     * network)
     * <p>
     * Default implementation.
     *
     * @return True if connected; False if not
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default boolean isConnected() throws IOException, PeripheralNotAvailableException {
        // False by default, and isInCommandMode is also false. With both defaults, the device
        // reports being neither connected nor in command mode.
        return false;
    }

    /**
     * Says if the ATDevice is currently in command mode
     * <p>
     * Default implementation.
     *
     * @return True if in command mode; False if not
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default boolean isInCommandMode() throws IOException, PeripheralNotAvailableException {
        // Stays false even after escapeToCommandMode, because that default does nothing and no
        // state is kept between calls.
        return false;
    }

    /**
     * Allocates a data connection to send and receive data via the ATDevice.
     * <p>
     * Default implementation.
     *
     * @param atCommand parameters sent to the DCE to modify the default
     *                  behavior of the transport layer being created
     * @param cmdResponseHandler callback handler to be used for activation
     *                           notification
     * @param dataNotificationHandler callback handler to be used for data
     *                                arrival notification
     * @return data connection to receive/send data via the ATDevice
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default DataConnection openDataConnection(String atCommand,
            CommandResponseHandler cmdResponseHandler,
            DataConnectionHandler dataNotificationHandler)
            throws IOException, PeripheralNotAvailableException {
        // Returns null rather than a connection, and never invokes cmdResponseHandler or
        // dataNotificationHandler. Callers must check for null before using the result.
        return null;
    }

    /**
     * Sends single AT command to the ATDevice and returns its response.
     * <p>
     * Default implementation.
     *
     * @param atCommand the AT command to send
     * @return the response of the ATDevice to atCommand, includes the
     *         final result code
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default String sendCommand(String atCommand) throws IOException, PeripheralNotAvailableException {
        // Null, not an empty string, so no response or final result code is ever produced by
        // default. The asynchronous overload likewise never calls its handler.
        return null;
    }

    /**
     * Sends a AT command to the ATDevice and provides the response as
     * asynchronous callback, a final result code included.
     * <p>
     * Default implementation.
     *
     * @param atCommand the AT command to send
     * @param handler handler for receiving the response
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void sendCommand(String atCommand, CommandResponseHandler handler) throws IOException, PeripheralNotAvailableException {

    }

    /**
     * Sets unsolicited event handler for handling
     * unsolicited indications from ATDevice.
     * <p>
     * Default implementation.
     *
     * @param handler UnsolicitedResponseHandler to register unsolicited event
     *                handling
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setUnsolicitedResponseHandler(UnsolicitedResponseHandler handler) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Closes this ATDevice and releases associated resources.
     *
     * @throws IOException on an IO error
     */
    default void close() throws IOException {
    }
}
