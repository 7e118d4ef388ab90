// Stand-in for the document recogniser's recognizer types (com.microblink, served by no registry):
// a recognizer for one kind of document holds the result it last recognised.
package com.microblink.entities.recognizers

abstract class Recognizer<R : Recognizer.Result>(initial: R) {

    /** The result of the last recognition (empty until one is made). */
    var result: R = initial
        protected set

    abstract class Result : Cloneable {
        /** An independent copy, kept when the recognizer moves on to the next frame. */
        public abstract override fun clone(): Result
    }
}

/** The recognizers one scan runs together. */
class RecognizerBundle(vararg val recognizers: Recognizer<*>)
