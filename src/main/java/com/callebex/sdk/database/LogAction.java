/*
 * Maps one row of the LogActions table through ActiveAndroid, recording a logged call: its date,
 * method name, input parameters and result as strings, sender, success flag, notes, key id and
 * sync state. Accessors only copy fields, and a row is written when Model's save() is called.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.callebex.sdk.service.object.SyncState;

import java.util.Date;

@Table(id = "_id", name = "LogActions")

public class LogAction extends Model {


    @Column(name ="Date")
    private Date date;
    @Column(name ="InputParams")
    private String inputParams;
    /**
     * Stored as a raw Long id rather than a model reference, so no foreign key or cascade ties it
     * to another table.
     */
    @Column(name ="KeyId")
    private Long keyId;
    @Column(name ="Method")
    private String method;
    @Column(name ="Notes")
    private String notes;
    @Column(name ="Result")
    private String result;
    @Column(name ="Sender")
    private String sender;
    /**
     * Boxed, so success can be null, and unboxing getSuccess() into a boolean then throws
     * NullPointerException.
     */
    @Column(name ="Success")
    private Boolean success;
    @Column(name ="SyncState")
    private SyncState syncState;


    public Date getDate() {
        return date;
    }

    public String getInputParams() {
        return inputParams;
    }

    public Long getKeyId() {
        return keyId;
    }

    public String getMethod() {
        return method;
    }

    public String getNotes() {
        return notes;
    }

    public String getResult() {
        return result;
    }

    public String getSender() {
        return sender;
    }

    public Boolean getSuccess() {
        return success;
    }

    public SyncState getSyncState() {
        return syncState;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setInputParams(String inputParams) {
        this.inputParams = inputParams;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setSyncState(SyncState syncState) {
        this.syncState = syncState;
    }

}
