package app.sprot;

/**
 * The whole content of a SPROT resource, sent or received.
 */
public class ResourcePayload {

    private final String resource;
    private final byte[] data;

    public ResourcePayload(String resource, byte[] data) {
        this.resource = resource;
        this.data = data;
    }

    public String getResource() {
        return resource;
    }

    public byte[] getData() {
        return data;
    }
}
