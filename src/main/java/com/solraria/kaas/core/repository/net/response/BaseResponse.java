package com.solraria.kaas.core.repository.net.response;

/**
 * The middleware's answer envelope: a code and a message (the body of its error replies).
 */
public class BaseResponse {

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
