package app.keyfiles;

/**
 * The middleware public keys shipped as assets (base64 text, one key a file); OpenSessionCommand
 * accepts a session whose backend key one of them signed.
 */
public enum KeyFile {
    MIDDLEWARE_KEY("kaas/middleware_public_key.txt");

    private final String fileName;

    KeyFile(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
