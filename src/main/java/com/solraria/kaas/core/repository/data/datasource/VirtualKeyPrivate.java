package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.entity.EcuMessageEntity;

import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Message access shared by the remote and cache-only sources; the remote one throws on
 * observeEcuMessages and clear.
 */
public interface VirtualKeyPrivate {

    i_2<List<EcuMessageEntity>> getEcuMessages(String chatAddress);

    A_2<List<EcuMessageEntity>> getEcuMessages(List<String> targetIdList);

    i_2<List<EcuMessageEntity>> observeEcuMessages();

    void clear();


}
