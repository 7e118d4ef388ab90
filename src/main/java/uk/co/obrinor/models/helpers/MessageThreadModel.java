/*
 * One message thread: id, creation and last-message times, an unread flag and its member list,
 * with plain accessors.
 */
package uk.co.obrinor.models.helpers;

import java.util.ArrayList;
import java.util.Date;

public class MessageThreadModel {

    private Date created_at;
    private long id;
    private boolean is_unread;
    private Date last_message_at;
    private ArrayList<UserModel> members;

    public Date getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public Date getLast_message_at() {
        return last_message_at;
    }

    /**
     * Returns the stored list itself, or null if setMembers was never called.
     */
    public ArrayList<UserModel> getMembers() {
        return members;
    }

    /**
     * Named is_unread after the field, while its setter is setIs_unread.
     */
    public boolean is_unread() {
        return  is_unread;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_unread(boolean is_unread) {
        this.is_unread = is_unread;
    }

    public void setLast_message_at(Date last_message_at) {
        this.last_message_at = last_message_at;
    }

    public void setMembers(ArrayList<UserModel> members) {
        this.members = members;
    }

    /**
     * Calls members.toString(), so members must be set first; null dates just print as 'null', and
     * each member prints through UserModel's own toString.
     */
    @Override
    public String toString() {
        return "MessageThreadModel{" +
                "id=" + id +
                ", created_at=" + created_at +
                ", last_message_at=" + last_message_at +
                ", is_unread=" + is_unread +
                ", members=" + members.toString() +
                '}';
    }
}
