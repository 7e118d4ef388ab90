/*
 * Contract for turning any object plus KeyOptions into a string key.
 */
package app.cache;

import options.KeyOptions;

public interface KeyGenerator {
  String generate(Object obj, KeyOptions keyOptions);
}
