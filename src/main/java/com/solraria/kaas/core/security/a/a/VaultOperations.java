package com.solraria.kaas.core.security.a.a;

import com.solraria.kaas.core.security.exception.CorruptedKeystoreException;

/**
 * The {@link VaultOperations} interface defines the operations used to seal and unwrap the vault secrets.
 */
public interface VaultOperations {

    /**
     * Sets the flag which specifies whether the used KeyPair requires user authentication or not
     *
     * @param set the flag
     */
    void setUserAuthRequired(boolean set);

    /**
     * Validates the vault, checks whether the Vault keys are valid
     *
     * @return Returns the {@link VaultStatus} of the validated vault
     */
    VaultStatus validate();

    /**
     * Seals the secrets
     *
     * @param secrets            the secrets which will be wrapped
     * @param authenticationFlag True to use the key which requires the user to be authenticated
     * @return the sealed secrets
     */
    SecretBytes seal(SecretBytes secrets, boolean authenticationFlag);

    /**
     * Unwraps the secrets by extracting it from the wrapped object
     *
     * @param secrets   the wrapped secrets
     * @param isUserAuthenticated flag which specifies if the user has been authenticated or not
     * @return the unwrapped secrets
     * @throws CorruptedKeystoreException if the vault key is in an invalid state
     */
    SecretBytes unwrap(SecretBytes secrets, boolean isUserAuthenticated) throws CorruptedKeystoreException;

    /**
     * Clears the data stored in the vault
     */
    void clear();

    /**
     * Enum defining the possible states of the vault
     */
    enum VaultStatus {
        /**
         * Only two states exist. KeystoreVault.validate returns CORRUPTED when neither key pair
         * loads, or when initialising with the selected private key raises InvalidKeyException.
         * Any other completed check returns VALID.
         */
        VALID, CORRUPTED
    }
}
