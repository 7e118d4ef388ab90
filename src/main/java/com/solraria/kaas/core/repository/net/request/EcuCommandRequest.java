/*
 * Request body with the same JSON shape as EcuCommandJsonRequest: a list of EcuCommandJson under
 * ecuCommands, filled by the Builder from entities through the static mapper.
 */
package com.solraria.kaas.core.repository.net.request;

import androidx.annotation.Keep;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;
import com.solraria.kaas.core.repository.entity.mapper.EcuCommandEntityDataMapper;
import com.solraria.kaas.core.repository.net.pojo.EcuCommandJson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EcuCommandRequest {

    @SerializedName("ecuCommands")
    @Keep
    private final List<EcuCommandJson> ecuCommands;

    private EcuCommandRequest(Builder builder) {
        ecuCommands = builder.ecuCommands;
    }

    public static class Builder {
        private final List<EcuCommandJson> ecuCommands;
        private EcuCommandEntityDataMapper ecuCommandEntityDataMapper = new EcuCommandEntityDataMapper();

        public Builder(List<EcuCommandEntity> ecuCommandEntities) {
            // A fresh ArrayList keeps the request list separate from whatever collection mapToJson
            // returns.
            this.ecuCommands = new ArrayList<>(EcuCommandEntityDataMapper.mapToJson(ecuCommandEntities));
        }

        public EcuCommandRequest build() {
            // Each built request shares the builder's list, so repeated build calls give requests
            // backed by one list.
            return new EcuCommandRequest(this);
        }
    }

}
