package cardlet;

import apdu.StatusWord;

/**
 * A command the card-emulation key refuses, with the status word it answers.
 */
public class CardletException extends Exception {

    private final StatusWord statusWord;

    public CardletException(String message, StatusWord statusWord) {
        super(message);
        this.statusWord = statusWord;
    }

    public StatusWord getStatusWord() {
        return statusWord;
    }
}
