/*
 * The request methods that HttpRequest can carry.
 */
package transfer;

public enum HttpMethod {
  GET,
  POST,
  DELETE
}
