/*
 * Request body that wraps command payloads under the JSON key ecuCommands. The Builder converts
 * command entities through the static mapper, and build hands that list to the request.
 */
package com.solraria.kaas.core.repository.net.request;

import androidx.annotation.Keep;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;
import com.solraria.kaas.core.repository.entity.mapper.EcuCommandEntityDataMapper;
import com.solraria.kaas.core.repository.net.pojo.EcuCommandJson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EcuCommandJsonRequest {

    @SerializedName("ecuCommands")
    @Keep
    private final List<EcuCommandJson> ecuCommands;

    private EcuCommandJsonRequest(Builder builder) {
        ecuCommands = builder.ecuCommands;
    }

    public static class Builder {
        private final List<EcuCommandJson> ecuCommands;
        private EcuCommandEntityDataMapper ecuCommandEntityDataMapper = new EcuCommandEntityDataMapper();

        public Builder(List<EcuCommandEntity> ecuCommandEntities) {
            // Copying into a new ArrayList keeps the request list apart from the collection the
            // mapper returns.
            ecuCommands = new ArrayList<>(EcuCommandEntityDataMapper.mapToJson(ecuCommandEntities));
        }

        public EcuCommandJsonRequest build() {
            // The builder's list is passed by reference, so two build calls yield requests sharing
            // one list.
            return new EcuCommandJsonRequest(this);
        }
    }
}
