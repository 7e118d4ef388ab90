/*
 * Holds a message body and a long thread id for sending a message. thread_id has only a setter and
 * stays 0 until setThread_id is called.
 */
package uk.co.obrinor.models.requestModels;

public class SendMessageRequestModel {


    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setThread_id(long thread_id) {
        this.thread_id = thread_id;
    }


    private long thread_id;
    private String body;

    @Override
    public String toString() {
        return "SendMessageRequestModel{" +
                "thread_id=" + thread_id +
                ", body='" + body + '\'' +
                '}';
    }
}
