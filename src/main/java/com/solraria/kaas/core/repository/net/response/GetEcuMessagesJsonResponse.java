package com.solraria.kaas.core.repository.net.response;

import com.solraria.kaas.core.repository.net.pojo.EcuMessageJson;

import java.util.Collection;

/**
 * Answer of the ECU message listings (per box, or for the phone's boxes).
 */
public class GetEcuMessagesJsonResponse extends BaseResponse {

    private Collection<EcuMessageJson> ecuMessages;

    public Collection<EcuMessageJson> getEcuMessages() {
        return ecuMessages;
    }
}
