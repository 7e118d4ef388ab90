/*
 * Holds a transfer window's priority, offset limit, current offset, credits, available count and
 * size, all set at construction. Only the available count, priority and offset can be changed
 * afterwards, and the offset is capped at the limit.
 */
package transfer;

public class FlowWindow {
  private int priority;
  private long limit;
  private long offset;
  private int credits;
  private int available;
  private int size;

  public FlowWindow(final int priority,
                    final long limit,
                    final long offset,
                    final int credits,
                    final int available,
                    final int size) {
    this.priority = priority;
    this.limit = limit;
    this.offset = offset;
    this.credits = credits;
    this.available = available;
    this.size = size;
  }

  public int getAvailable() {
    return available;
  }

  public int getSize() {
    return size;
  }

  public int getCredits() {
    return credits;
  }

  /**
   * Caps the offset at the limit, so with a limit of 100 an offset of 150 is stored as 100. Values
   * below the limit, including negative ones, are stored as given.
   */
  public void setOffset(final long offset) {
    if (offset > limit) {
      this.offset = limit;
    } else {
      this.offset = offset;
    }
  }

  public void setAvailable(final int available) {
    this.available = available;
  }

  public void setPriority(final int priority) {
    this.priority = priority;
  }
}
