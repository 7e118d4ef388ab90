/*
 * Abstract class with no members; only a subclass can be instantiated.
 */
package uk.co.obrinor;

public abstract class EmptyBaseU {
}
