/*
 * Carries the outcome of a transfer as an error code, the resource key it concerns and an optional
 * data payload.
 */
package transfer;

import app.sprot.ErrorCode;

public class TransferResult {
  private final ErrorCode error;
  private final byte[] data;
  private final String key;

  public TransferResult(final ErrorCode error, final String key, final byte[] data) {
    this.error = error;
    this.data = data;
    this.key = key;
  }

  public byte[] getData() {
    return data;
  }

  public ErrorCode getError() {
    return error;
  }

  public String getKey() {
    return key;
  }

  /**
   * Used for notifications without a body, so getData() returns null.
   */
  public TransferResult(final ErrorCode error, final String key) {
    this(error, key, null);
  }

}
