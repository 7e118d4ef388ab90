/*
 * Makes cache keys from a File's path, optionally suffixed with a colon and the last-modified
 * time, so a changed file gets a new key; KeyOptions are ignored.
 */
package app.cache;

import options.KeyOptions;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator {
  private final boolean includeTimestamp;
  public FileKeyGenerator(boolean usesLastModifiedTime) {
    this.includeTimestamp = usesLastModifiedTime;
  }

  @Override
  public String generate(Object data, KeyOptions options) {
    return keyForFile((File) data, options);
  }

  public String keyForFile(File file, KeyOptions options) {
    String path = file.getPath();
    return this.includeTimestamp ? path + ":" + file.lastModified() : path;
  }
}
