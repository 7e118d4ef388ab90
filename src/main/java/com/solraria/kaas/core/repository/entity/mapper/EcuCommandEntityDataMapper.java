/*
 * Turns stored ECU command records into the JSON objects uploaded to the middleware, copying only
 * the encoded command and the shared device id of each record.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;
import com.solraria.kaas.core.repository.net.pojo.EcuCommandJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps stored ECU command records to the middleware's upload JSON.
 */
public class EcuCommandEntityDataMapper {

    /**
     * Keeps input order; an empty list yields an empty list, and a null list throws
     * NullPointerException.
     */
    public static List<EcuCommandJson> mapToJson(List<EcuCommandEntity> entities) {
        final List<EcuCommandJson> json = new ArrayList<>();
        for (EcuCommandEntity entity : entities) {
            final EcuCommandJson command = new EcuCommandJson();
            command.setEncodedCommand(entity.getEncodedCommand());
            command.setSharedDeviceId(entity.getSharedDeviceId());
            json.add(command);
        }
        return json;
    }
}
