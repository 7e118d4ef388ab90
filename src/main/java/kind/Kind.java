package kind;

/**
 * What a transfer resource carries; HttpRequest and ResourceKey hold one, their builders leave it
 * unset.
 */
public enum Kind {
    DATA,
    NOTIFICATION
}
