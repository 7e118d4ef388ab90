/*
 * Pairs a document type string with an ImagesModel, using plain accessors.
 */
package uk.co.obrinor.models.helpers;

public class DocumentModel{

    private ImagesModel image;
    private String type;

    public ImagesModel getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public void setImage(ImagesModel image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Calls image.toString(), so image must be set first, while a null type just prints as 'null'.
     */
    @Override
    public String toString() {
        return "DocumentModel{" +
                "type='" + type + '\'' +
                ", image='" + image.toString() + '\'' +
                '}';
    }
}
