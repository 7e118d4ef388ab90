package uk.co.obrinor.models.helpers.base;

/**
 * A value sent once through LiveData: getContentIfNotHandled hands it out the first time and null
 * after that, so a screen that observes again does not act on it twice. peekContent always gives
 * it. Written in Java so that Kotlin callers may use both the property and the getter form.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
