package com.solraria.kaas.core.security.inject.device.component;

import com.solraria.kaas.core.security.command.SecurityCommand;

import javax.inject.Singleton;

/**
 * Configures security commands with the component's dependencies.
 */
@Singleton
public interface DeviceCommand {
    /**
     * Configure all necessary security command interfaces.
     *
     * @param securityCommand the security command.
     */
    void configure(SecurityCommand securityCommand);
}
