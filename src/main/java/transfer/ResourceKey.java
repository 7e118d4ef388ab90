/*
 * Identifies an observed resource by its key string, together with a kind and a timeout in
 * milliseconds. Equality and hashing use only the string, so two keys that differ only in timeout
 * count as the same key.
 */
package transfer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kind.Kind;

public class ResourceKey {
  private final String key;
  private final Kind kind;
  private final long timeout;

  public Kind getKind() {
    return kind;
  }

  public String getKey() {
    return key;
  }

  public long getTimeout() {
    return timeout;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ResourceKey that = (ResourceKey) o;
    return Objects.equals(key, that.key);
  }

  @Override
  public int hashCode() {
    return Objects.hash(key);
  }

  private ResourceKey(final String key, final Kind kind, final long timeout) {
    this.key = key;
    this.kind = kind;
    this.timeout = timeout;
  }

  public static class ResourceKeyBuilder {
    private final String key;
    private Kind kind;
    /**
     * Defaults to 2000 ms. setTimeout(2, TimeUnit.SECONDS) also stores 2000.
     */
    private long timeout = 2000;  // 2 s by default

    public ResourceKeyBuilder(final String key) {
      this.key = key;
    }

    public ResourceKey build() {
      return new ResourceKey(key, kind, timeout);
    }

    public ResourceKeyBuilder setTimeout(final long timeout, final TimeUnit unit) {
      this.timeout = unit.toMillis(timeout);
      return this;
    }
  }
}
