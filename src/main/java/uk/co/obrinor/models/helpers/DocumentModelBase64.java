package uk.co.obrinor.models.helpers;

/**
 * One identity document sent to user/documents: its type and the image as base64.
 */
public class DocumentModelBase64 {

    private String type;
    private String image;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
