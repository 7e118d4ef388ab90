/*
 * One message: its id, the thread_id of its thread, body text, sender, and creation time held both
 * as a Date and as a string, with plain accessors.
 */
package uk.co.obrinor.models.helpers;

import java.util.Date;

public class MessageModel {

    private String body;
    private Date created_at;
    private long id;
    private UserModel sender;
    /**
     * Set separately from created_at; nothing here derives one from the other, and toString prints
     * only the Date.
     */
    private String strCreated_at;
    private long thread_id;

    public String getBody() {
        return body;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public UserModel getSender() {
        return sender;
    }

    public String getStrCreated_at() {
        return strCreated_at;
    }

    public long getThread_id() {
        return thread_id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSender(UserModel sender) {
        this.sender = sender;
    }

    public void setStrCreated_at(String strCreated_at) {
        this.strCreated_at = strCreated_at;
    }

    public void setThread_id(long thread_id) {
        this.thread_id = thread_id;
    }

    /**
     * sender is joined by concatenation, so a null sender prints as 'null' instead of throwing;
     * otherwise its text comes from UserModel's own toString.
     */
    @Override
    public String toString() {
        return "MessageModel{" +
                "id=" + id +
                ", thread_id=" + thread_id +
                ", body='" + body + '\'' +
                ", created_at=" + created_at +
                ", sender=" + sender +
                '}';
    }
}
