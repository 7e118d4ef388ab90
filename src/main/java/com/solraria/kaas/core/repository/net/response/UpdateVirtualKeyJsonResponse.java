package com.solraria.kaas.core.repository.net.response;

import com.solraria.kaas.core.repository.net.pojo.VirtualKeyJson;

/**
 * Answer of the middleware's Update virtualKey call: the key as it stands now.
 */
public class UpdateVirtualKeyJsonResponse extends BaseResponse {

    private VirtualKeyJson virtualKey;

    public VirtualKeyJson getVirtualKey() {
        return virtualKey;
    }
}
