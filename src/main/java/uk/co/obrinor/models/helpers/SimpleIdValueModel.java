package uk.co.obrinor.models.helpers;

import java.io.Serializable;

/**
 * An id with its title, as the server lists a vehicle's features.
 */
public class SimpleIdValueModel implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
