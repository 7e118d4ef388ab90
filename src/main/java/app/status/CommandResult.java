/*
 * Enumerates outcomes of running a command on a device and maps the device's byte codes back to
 * these outcomes. Each outcome carries a readable message.
 */
package app.status;

import lombok.Getter;

@Getter
public enum CommandResult {
    SUCCESSFUL("The command has been successfully executed on the device"),
    START_TIME_ERROR("The command is not authorized as the start time is not in the time frame"),
    END_TIME_ERROR("The command is not authorized as the end time is in the past"),
    NOT_AUTHORIZED_ERROR("The command is not authorized as the action is not in the authorized action list of the virtual key"),
    NOT_SUPPORTED_ERROR("The command is not available on the current vehicle"),
    VK_REVOKED_ERROR("The command is not authorized as virtual key has been revoked while user was connected to our device"),
    INTERNAL_ERROR("The command failed due to an internal error"),
    VK_NOT_VALID_ERROR("The command is not authorized as for any other reason"),
    ERROR_UNKNOWN("The command failed due to an unknown error");

    /**
     * Set once by the constructor and read through the Lombok-generated getMessage.
     */
    String message;

    CommandResult(String message) {
        this.message = message;
    }

    public boolean isSuccessful() {
        return this.equals(SUCCESSFUL);
    }

    /**
     * Codes 1 through 7 map in order to the error constants from START_TIME_ERROR to
     * VK_NOT_VALID_ERROR, so 5 yields VK_REVOKED_ERROR. Every other byte, 0 and negative values
     * included, falls to ERROR_UNKNOWN, so SUCCESSFUL never comes from this method.
     */
    public static CommandResult fromCode(byte code) {
        CommandResult result;
        switch (code) {
            case 1:
                result = START_TIME_ERROR;
                break;
            case 2:
                result = END_TIME_ERROR;
                break;
            case 3:
                result = NOT_AUTHORIZED_ERROR;
                break;
            case 4:
                result = NOT_SUPPORTED_ERROR;
                break;
            case 5:
                result = VK_REVOKED_ERROR;
                break;
            case 6:
                result = INTERNAL_ERROR;
                break;
            case 7:
                result = VK_NOT_VALID_ERROR;
                break;
            default:
                result = ERROR_UNKNOWN;
        }
        return result;
    }
}
