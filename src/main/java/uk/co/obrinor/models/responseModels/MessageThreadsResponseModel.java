/*
 * Holds a success flag and a list of message threads, exposed through getters only.
 */
package uk.co.obrinor.models.responseModels;

import java.util.ArrayList;

import uk.co.obrinor.models.helpers.MessageThreadModel;

public class MessageThreadsResponseModel {

    public ArrayList<MessageThreadModel> getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }


    /**
     * Prints "null" for result if result is null.
     */
    @Override
    public String toString() {
        // The printed label spells MessagesThreadsResponseModel, unlike the class name, so log
        // searches need that spelling.
        return "MessagesThreadsResponseModel{" +
                "success=" + success +
                ", result=" + result +
                '}';
    }

    private boolean success;
    private ArrayList<MessageThreadModel> result;

}
