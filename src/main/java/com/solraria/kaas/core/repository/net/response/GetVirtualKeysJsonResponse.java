/*
 * Adds a collection of key JSON to BaseResponse's code and message; the field has no initializer,
 * so the getter returns null unless it was filled.
 */
package com.solraria.kaas.core.repository.net.response;

import com.solraria.kaas.core.repository.net.pojo.VirtualKeyJson;

import java.util.Collection;

/**
 * Answer of GET mobilevkapi/1/virtualkeys: the session's keys.
 */
public class GetVirtualKeysJsonResponse extends BaseResponse {

    private Collection<VirtualKeyJson> virtualKeys;

    public Collection<VirtualKeyJson> getVirtualKeys() {
        return virtualKeys;
    }
}
