/*
 * Mutable request body for changing a virtual key: an integrator id and the new validity start and
 * end as text. The key's own id has no field here. Unset fields stay null.
 */
package com.solraria.kaas.core.repository.net.request;

/**
 * Body of PUT mobilevkapi/1/virtualkeys/{virtual_key_id}; the id goes in the path.
 */
public class UpdateVirtualKeyJsonRequest {

    private String integratorId;
    private String validityStartDate;
    private String validityEndDate;

    public String getIntegratorId() {
        return integratorId;
    }

    public void setIntegratorId(String integratorId) {
        this.integratorId = integratorId;
    }

    public String getValidityStartDate() {
        return validityStartDate;
    }

    public void setValidityStartDate(String validityStartDate) {
        this.validityStartDate = validityStartDate;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }
}
