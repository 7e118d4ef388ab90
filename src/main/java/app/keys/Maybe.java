package app.keys;

/**
 * A value that may be missing (the decoded session response body).
 */
public final class Maybe {

    private static final Maybe EMPTY = new Maybe(null);

    private final Object value;

    private Maybe(Object value) {
        this.value = value;
    }

    public static Maybe of(Object value) {
        return new Maybe(value);
    }

    public static Maybe empty() {
        return EMPTY;
    }

    public Object get() {
        return value;
    }
}
